/*
 * Tests a connection wrapper against a temporary pessoa table that is rebuilt with three rows
 * before each test. Tests expecting a modal dialog call fechaDialogo first, so that the blocking
 * call can return and the test can check the dialog's text. The Swing timer writes mensagem on the
 * event thread while the test thread reads it, hence volatile.
 */
package util.bd;

import static org.junit.Assert.*;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.Test;

/** Run by each part against its own ConexaoBD; the dialogs need a display (xvfb-run -a). */
public class ConexaoBDTest {

    private ConexaoBD bd;
    private volatile String mensagem;

    @Before
    public void criaTabela() throws Exception {
        bd = new ConexaoBD();
        Connection conexao = bd.retornaConexao();
        // A TEMPORARY table is tied to this connection, so each test starts from exactly these
        // three rows.
        conexao.createStatement().execute("CREATE TEMPORARY TABLE pessoa (id INT PRIMARY KEY, nome VARCHAR(20))");
        PreparedStatement insere = conexao.prepareStatement("INSERT INTO pessoa VALUES (?, ?)");
        String[] nomes = {"Ana", "Bruno", "Carla"};
        for (int i = 0; i < nomes.length; i++) {
            // Ids 1 to 3 in array order make ORDER BY id yield Ana, Bruno, Carla.
            insere.setInt(1, i + 1);
            insere.setString(2, nomes[i]);
            insere.executeUpdate();
        }
    }

    /** Closes the next dialog that shows and keeps its message. */
    private void fechaDialogo() {
        mensagem = null;
        // Polls every 100 ms until a dialog shows, then stops itself.
        new Timer(100, e -> {
            for (Window janela : Window.getWindows()) {
                if (janela.isShowing() && janela instanceof JDialog) {
                    // Assumes the dialog's first content component is a JOptionPane; setting its
                    // value closes the dialog.
                    JOptionPane painel = (JOptionPane) ((JDialog) janela).getContentPane().getComponent(0);
                    mensagem = String.valueOf(painel.getMessage());
                    painel.setValue(JOptionPane.OK_OPTION);
                    ((Timer) e.getSource()).stop();
                }
            }
        }).start();
    }

    @Test
    public void retornaConexaoAbreUmaVez() throws Exception {
        Connection conexao = bd.retornaConexao();
        assertFalse(conexao.isClosed());
        assertSame(conexao, bd.retornaConexao());
    }

    @Test
    public void retornaConexaoTentaDeNovoAposFalha() throws Exception {
        ConexaoBD outro = new ConexaoBD();
        // The private senha is swapped through reflection to force a failed connect and then
        // restored, showing that a failure returns null and is not cached.
        Field senha = ConexaoBD.class.getDeclaredField("senha");
        senha.setAccessible(true);
        Object correta = senha.get(outro);
        senha.set(outro, "senha_errada");
        assertNull(outro.retornaConexao());
        senha.set(outro, correta);
        assertNotNull(outro.retornaConexao());
    }

    @Test
    public void executeSQLNavegaPelosRegistros() throws Exception {
        bd.executeSQL("SELECT nome FROM pessoa ORDER BY id");
        ResultSet resultSet = bd.resultSet;
        // Moving to last, then previous, then first needs a scrollable result, giving Carla,
        // Bruno, Ana.
        assertTrue(resultSet.last());
        assertEquals("Carla", resultSet.getString(1));
        assertTrue(resultSet.previous());
        assertEquals("Bruno", resultSet.getString(1));
        assertTrue(resultSet.first());
        assertEquals("Ana", resultSet.getString(1));
    }

    @Test
    public void executeSQLComErroMostraOSqlEMantemResultado() {
        bd.executeSQL("SELECT nome FROM pessoa");
        ResultSet anterior = bd.resultSet;
        fechaDialogo();
        // An unknown column makes the query fail. The dialog text must end with the SQL, and the
        // earlier resultSet must stay in place.
        bd.executeSQL("SELECT nada FROM pessoa");
        assertTrue(mensagem, mensagem.endsWith("o sql passado foi SELECT nada FROM pessoa"));
        assertSame(anterior, bd.resultSet);
    }

    @Test
    public void desconectaFechaAConexao() throws Exception {
        Connection conexao = bd.retornaConexao();
        // Armed before desconecta because it shows a success dialog.
        fechaDialogo();
        bd.desconecta();
        assertTrue(conexao.isClosed());
        assertEquals("Sucesso na finalização do banco de dados", mensagem);
    }
}

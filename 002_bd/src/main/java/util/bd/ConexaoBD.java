package util.bd;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class ConexaoBD {
    
    private String dadosBanco = "jdbc:mysql://localhost/appdb";
    private String usuario = "appuser";
    private String senha = "CHANGE_ME";
    private Connection conexao;
    
    public Statement statement;
    public ResultSet resultSet;

    /**
     * Opens the connection lazily, on first use and after desconecta. If conecta fails, null is
     * returned.
     */
    public Connection retornaConexao() {
        if (conexao == null) {
            conecta();
        }
        return conexao;
    }
    
    public void conecta() {
        try {
            conexao = DriverManager.getConnection(dadosBanco,  usuario, senha);
            System.out.println("Conexão com sucesso!");
        } catch (SQLException ex) {
            System.err.println("Erro na conexão: "+ ex.toString());
        }
    }
    
    /**
     * Requires a prior successful conecta call.
     */
    public void desconecta() {
        try {
            conexao.close(); // Tenta fechar o banco de dados
            conexao = null;
            JOptionPane.showMessageDialog(null, "Sucesso na finalização do banco de dados");
        } catch (SQLException finaliza) { // Senão gera erro
            JOptionPane.showMessageDialog(null, "Não foi possível fechar o banco de dados" + finaliza);
        }

    } // Fim do método desconecta
    
    /**
     * Results land in the public statement and resultSet fields, and each call overwrites them.
     * The earlier ones are closed first; conexao opens through retornaConexao when needed.
     */
    public void executeSQL(String tabelaSQL) {
        
        try {
            if (statement != null) {
                statement.close();
            }
            // A scrollable, read-only cursor lets callers move back and forth through resultSet.
            statement = retornaConexao().createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
            resultSet = statement.executeQuery(tabelaSQL);
        } catch (SQLException sqlex) {
            JOptionPane.showMessageDialog(null, "Não foi possível executar o comando sql," + sqlex + ", o sql passado foi " + tabelaSQL);
        }
    } // Fim do método executeSQL
    
    public class con {

        public con() {
        }

    }

}

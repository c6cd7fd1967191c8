package util.bd;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class ConexaoBD {

    private String dadosBanco = "jdbc:mysql://localhost/exemploDB";
    private String usuario = "usuario_exemplo"; 
    private String senha = "CHANGE_ME";
    
    private Connection conexao;    
    public Statement statement;
    public ResultSet resultSet;
    
    /**
     * Connects when not connected. If connecting fails, null is returned and the next call tries
     * again.
     */
    public Connection retornaConexao() {
        if(conexao == null){
            conecta();
        }
        return conexao;
    }
    
    /**
     * Failures are only printed to stderr, leaving conexao as it was.
     */
    public void conecta() {
        try {
            conexao = DriverManager.getConnection(dadosBanco, usuario, senha);
            System.out.println("Conexão com sucesso!");
        } catch (SQLException ex) {
            System.err.println("Erro na conexão: " + ex.toString());
        }
    }
    
    public void desconecta() {
        try {
            conexao.close();
            conexao = null;
            JOptionPane.showMessageDialog(null, "Sucesso na finalização do banco de dados");
        } catch (SQLException finaliza) {
            JOptionPane.showMessageDialog(null, "Não foi possível fechar o banco de dados" + finaliza);
        }
    }
    
    /**
     * Connects through retornaConexao when needed. Each call closes and replaces statement and
     * resultSet. If the query fails, resultSet keeps its previous value, closed.
     */
    public void executeSQL(String tabelaSQL){
        try {
            if(statement != null){
                statement.close();
            }
            statement = retornaConexao().createStatement (ResultSet.TYPE_SCROLL_SENSITIVE, // Modificação para permitir navegar entre os registros
            ResultSet.CONCUR_READ_ONLY );
            resultSet = statement.executeQuery(tabelaSQL);
        } catch (SQLException sqlex){    
            JOptionPane.showMessageDialog(null, "Não foi possível executar o comando sql," + sqlex +", o sql passado foi " + tabelaSQL);
        }
    }
}

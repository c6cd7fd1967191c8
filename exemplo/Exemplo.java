import java.sql.ResultSet;

import util.bd.ConexaoBD;

/**
 * Example for either part: opens the connection, runs the SQL given as the first argument, prints
 * each row of resultSet and closes the connection.
 */
public class Exemplo {

    public static void main(String[] args) throws Exception {
        ConexaoBD bd = new ConexaoBD();
        if (bd.retornaConexao() == null) {
            System.out.println("Sem conexão com o banco de dados.");
            return;
        }
        bd.executeSQL(args[0]);
        ResultSet resultSet = bd.resultSet; // continua null se a consulta falhou
        if (resultSet != null) {
            int colunas = resultSet.getMetaData().getColumnCount();
            while (resultSet.next()) {
                StringBuilder linha = new StringBuilder();
                for (int i = 1; i <= colunas; i++) {
                    linha.append(i > 1 ? "\t" : "").append(resultSet.getString(i));
                }
                System.out.println(linha);
            }
        }
        bd.desconecta();
        System.exit(0);
    }
}

-- Database and user that ConexaoBD connects with; apply as root.
CREATE DATABASE IF NOT EXISTS exemploDB;
CREATE USER IF NOT EXISTS 'usuario_exemplo'@'localhost' IDENTIFIED BY 'CHANGE_ME';
GRANT ALL ON exemploDB.* TO 'usuario_exemplo'@'localhost';

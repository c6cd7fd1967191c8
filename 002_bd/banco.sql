-- Database and user that ConexaoBD connects with; apply as root.
CREATE DATABASE IF NOT EXISTS appdb;
CREATE USER IF NOT EXISTS 'appuser'@'localhost' IDENTIFIED BY 'CHANGE_ME';
GRANT ALL ON appdb.* TO 'appuser'@'localhost';

package renrobex.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/*
 * koneksi ke database MySQL/MariaDB di komputer ini,
 * satu koneksi dipakai bersama oleh semua DAO
 */
public class database {

    private static final String URL = "jdbc:mysql://localhost:3306/db_atk";
    private static final String USER = "atk";
    private static final String PASSWORD = "atk";

    private static Connection koneksi;

    public static synchronized Connection getKoneksi() throws SQLException {
        if (koneksi == null) {
            koneksi = DriverManager.getConnection(URL, USER, PASSWORD);
        }
        return koneksi;
    }
}

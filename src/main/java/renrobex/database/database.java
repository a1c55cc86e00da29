package renrobex.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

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

    /*
     * select pada satu tabel menurut kriteria pencarian: pasangan nama kolom dan nilainya,
     * semuanya harus cocok. Kolom hanya diambil dari syarat yang dikenal tabel itu,
     * nilainya dikirim sebagai parameter. Tanpa kriteria semua baris diambil
     */
    public static PreparedStatement cari(String tabel, Map<String, String> syarat, String... kriteria) throws SQLException {
        String sql = "select * from " + tabel + " where true";
        for (int i = 0; i < kriteria.length; i += 2) {
            if (!syarat.containsKey(kriteria[i])) {
                throw new SQLException("Kolom pencarian tidak dikenal: " + kriteria[i]);
            }
            sql += " and " + syarat.get(kriteria[i]);
        }
        PreparedStatement statement = getKoneksi().prepareStatement(sql);
        for (int i = 1; i < kriteria.length; i += 2) {
            statement.setString(i / 2 + 1, kriteria[i]);
        }
        return statement;
    }
}

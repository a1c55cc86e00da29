/*
 * Serves add, update, delete, search and list operations on the barang table to RMI clients. Each
 * data method prepares one statement through the database helper, binds values from a barang or a
 * kode, runs it, and wraps any SQLException in a RemoteException. Searching takes two calls on
 * this single exported instance: setCariBerdasarkan stores filter values, then cariBarang combines
 * them with the SYARAT conditions.
 */
package renrobex.control.DAOImpl;

import DaldeRo.Model.barang;
import DaldeRo.service.barangService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import renrobex.database.database;

public class atkDAOImpl extends UnicastRemoteObject implements barangService{

    // kolom yang dipakai untuk mencari, nilainya dikirim sebagai parameter
    private static final Map<String, String> SYARAT = Map.of("kode", "kode = ?", "namabarang", "namabarang like concat(?, '%')", "stok", "stok = ?");

    /**
     * Filter values for the next cariBarang; starts empty and, being state of the one bound
     * instance, stays in place for every later caller until replaced.
     */
    private String[] cariBerdasarkan = {};

    /**
     * Only stores the values; no query runs until cariBarang.
     */
    public void setCariBerdasarkan(String... cariBerdasarkan) throws RemoteException{
        this.cariBerdasarkan = cariBerdasarkan;
    }

    public atkDAOImpl() throws RemoteException{
        
    }

    /**
     * No column list is given, so the three values must follow the table's column order: kode,
     * nama barang, stok.
     */
    @Override
    public void tambahBarang(barang barang) throws RemoteException {
        PreparedStatement statement = null;

        try {

            statement = database.getKoneksi().prepareCall("insert into barang values(?,?,?)");

            statement.setString(1, barang.getKode());
            statement.setString(2, barang.getNamaBarang());
            statement.setInt(3, barang.getStok());

            statement.executeUpdate();
            // If the driver returns a generated key, its first column overwrites kode on the
            // received object; otherwise the caller's kode stays.
            ResultSet rs = statement.getGeneratedKeys();
            if (rs.next()) {
                barang.setKode(rs.getString(1));
            }

            rs.close();

        } catch (SQLException ex) {
            // The SQL message reaches the RMI client as the failure of its call.
            throw new RemoteException("Error dengan Pesan : " + ex.getMessage());
        } finally {
            // A close failure is ignored so it cannot hide the result or the exception already
            // leaving.
            if(statement != null) {
                    try {
                      statement.close();
                    }
                    catch (SQLException ex) {}
                  }
        }

    }

    /**
     * kode only selects the row; only nama barang and stok change.
     */
    @Override
    public void ubahBarang(barang barang) throws RemoteException {
         PreparedStatement statement = null;

        try {

            statement = database.getKoneksi().prepareCall("update barang set namabarang=?,stok=? where kode=?");

            // Indexes follow the placeholders, not the call order: kode fills the third ?, in the
            // where clause.
            statement.setString(3, barang.getKode());
            statement.setString(1, barang.getNamaBarang());
            statement.setInt(2, barang.getStok());
            statement.executeUpdate();
            ResultSet rs = statement.getGeneratedKeys();
            if (rs.next()) {
                barang.setKode(rs.getString(1));
            }

            rs.close();

        } catch (SQLException ex) {
            throw new RemoteException("Error dengan Pesan : " + ex.getMessage());
        } finally {
            if(statement != null) {
                    try {
                      statement.close();
                    }
                    catch (SQLException ex) {}
                  }
        }

    }

    /**
     * An unknown kode deletes zero rows and raises no error.
     */
    @Override
    public void hapusBarang(String kode) throws RemoteException {
        PreparedStatement statement = null;
        try {
            statement = database.getKoneksi().prepareCall("delete from barang where kode = ?");
            statement.setString(1, kode);
            statement.executeUpdate();
        } catch (SQLException ex) {
            throw new RemoteException("Error dengan Pesan : " + ex.getMessage());
        } finally {
            if(statement != null) {
                    try {
                      statement.close();
                    }
                    catch (SQLException ex) {}
                  }
        }

    }

    @Override
    public List<barang> cariBarang() throws RemoteException {
        List<barang> list = new ArrayList<barang>();
        PreparedStatement statement = null;
        try {
            // The namabarang condition is a prefix match, so Pen finds Pensil; database.cari
            // decides how the stored values meet these conditions.
            statement = database.cari("barang", SYARAT, cariBerdasarkan);
            ResultSet rs = statement.executeQuery();

            while (rs.next()) {
                barang barang = new barang();
                
                barang.setKode(rs.getString("kode"));
                barang.setNamaBarang(rs.getString("namaBarang"));
                barang.setStok(rs.getInt("stok"));

                list.add(barang);
            }
        } catch (SQLException ex) {
            throw new RemoteException("Error dengan Pesan : " + ex.getMessage());
        } finally {
            if(statement != null) {
                    try {
                      statement.close();
                    }
                    catch (SQLException ex) {}
                  }
        }
        return list;
    }

    /**
     * Lists every barang sorted by kode, mapped the same way as cariBarang.
     */
    @Override
    public List<barang> tampilBarang() throws RemoteException {
         List<barang> list = new ArrayList<barang>();
        PreparedStatement statement = null;
        
        try {
            statement = database.getKoneksi().prepareCall("select * from barang order by kode");
            ResultSet rs = statement.executeQuery();

             while (rs.next()) {
                barang barang = new barang();

                barang.setKode(rs.getString("kode"));
                barang.setNamaBarang(rs.getString("namaBarang"));
                barang.setStok(rs.getInt("stok"));

                list.add(barang);
            }

        } catch (SQLException ex) {
            throw new RemoteException("Error dengan Pesan : " + ex.getMessage());
        } finally {
            if(statement != null) {
                    try {
                      statement.close();
                    }
                    catch (SQLException ex) {}
                  }
        }
        return list;
    }

}

/*
 * Serves add, update, delete, search and list operations on the detailpesanan table to RMI
 * clients, where a row is identified by nopesan together with kodebarang. Each data method
 * prepares one statement through the database helper, binds values, runs it, maps any rows to
 * detailpesanan objects, and wraps SQLException in a RemoteException with its message. Searching
 * is two calls on the single exported instance: setCariBerdasarkan stores values, and cariDetail
 * later uses them with the SYARAT conditions.
 */
package renrobex.control.DAOImpl;

import DaldeRo.Model.detailpesanan;
import DaldeRo.service.detailpesananService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import renrobex.database.database;

public class detailDAOImpl extends UnicastRemoteObject implements detailpesananService{

    // kolom yang dipakai untuk mencari, nilainya dikirim sebagai parameter
    private static final Map<String, String> SYARAT = Map.of("nopesan", "nopesan = ?", "kodebarang", "kodebarang = ?", "namabarang", "namabarang = ?", "jumlah", "jumlah = ?");

    /**
     * Values for the next cariDetail, kept on this shared instance until replaced; it starts
     * empty.
     */
    private String[] cariBerdasarkan = {};
    

    /**
     * Stores values only; call it before cariDetail.
     */
    public void setCariBerdasarkan(String... cariBerdasarkan){
        this.cariBerdasarkan = cariBerdasarkan;
    }
    
    public detailDAOImpl() throws RemoteException{
        
    }
    
    /**
     * Inserts by column position, so the order must stay nopesan, kodebarang, namabarang, jumlah.
     */
    @Override
    public void tambahDetail(detailpesanan detailpesanan) throws RemoteException {
        PreparedStatement statement = null;

        try {

            statement = database.getKoneksi().prepareCall("insert into detailpesanan values(?,?,?,?)");

            statement.setInt(1, detailpesanan.getNopesan());
            statement.setString(2, detailpesanan.getKodebarang());
            statement.setString(3, detailpesanan.getNamabarang());
            statement.setInt(4, detailpesanan.getJumlah());
 
            statement.executeUpdate();
            // A generated key, if the driver returns one, is read as a long and narrowed to int
            // into nopesan of the received object.
            ResultSet rs = statement.getGeneratedKeys();
            if (rs.next()) {
                detailpesanan.setNopesan((int)rs.getLong(1));
            }

            rs.close();

        } catch (SQLException ex) {
            // The client sees the SQL message as the failure of its remote call.
            throw new RemoteException("Error dengan Pesan : " + ex.getMessage());
        } finally {
            // A failure while closing is ignored, so the outcome already reached is kept.
            if(statement != null) {
                    try {
                      statement.close();
                    }
                    catch (SQLException ex) {}
                  }
        }

    }

    /**
     * Changes only jumlah; namabarang and both key columns are left as stored.
     */
    @Override
    public void ubahDetail(detailpesanan detailpesanan) throws RemoteException {
        PreparedStatement statement = null;

        try {

            // The row is matched on both nopesan and kodebarang, so one order line with a given
            // barang is updated, not the whole order.
            statement = database.getKoneksi().prepareCall("update detailpesanan set jumlah=? where nopesan=? and kodebarang=?");

            statement.setInt(1, detailpesanan.getJumlah());
            statement.setInt(2, detailpesanan.getNopesan());
            statement.setString(3, detailpesanan.getKodebarang());
            statement.executeUpdate();
            ResultSet rs = statement.getGeneratedKeys();
            if (rs.next()) {
                detailpesanan.setNopesan((int)rs.getLong(1));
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
     * Both parts of the key are needed; passing a nopesan with an unmatched kodebarang deletes
     * nothing and raises no error.
     */
    @Override
    public void hapusDetail(int nopesan, String kodebarang) throws RemoteException {
        PreparedStatement statement = null;
        try {
            statement = database.getKoneksi().prepareCall("delete from detailpesanan where nopesan = ? and kodebarang = ?");
            statement.setInt(1, nopesan);
            statement.setString(2, kodebarang);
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

    /**
     * Builds a fresh detailpesanan per matching row; with no match the list is empty, not null.
     */
    @Override
    public List<detailpesanan> cariDetail() throws RemoteException {
        List<detailpesanan> list = new ArrayList<detailpesanan>();
        PreparedStatement statement = null;
        try {
            // Every condition here is an exact equality, namabarang included, unlike the prefix
            // match used for barang.
            statement = database.cari("detailpesanan", SYARAT, cariBerdasarkan);
            ResultSet rs = statement.executeQuery();

            while (rs.next()) {
                detailpesanan detailpesanan = new detailpesanan();
                
                detailpesanan.setNopesan(rs.getInt("nopesan"));
                detailpesanan.setKodebarang(rs.getString("kodebarang"));
                detailpesanan.setNamabarang(rs.getString("namabarang"));
                detailpesanan.setJumlah(rs.getInt("jumlah"));
               
                list.add(detailpesanan);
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
     * Lists all rows sorted by nopesan, so lines of one order appear together.
     */
    @Override
    public List<detailpesanan> tampilDetail()  throws RemoteException {
        List<detailpesanan> list = new ArrayList<detailpesanan>();
        PreparedStatement statement = null;
        
        try {
            // Sorting uses nopesan only, so lines within one order have no fixed order.
            statement = database.getKoneksi().prepareCall("select * from detailpesanan order by nopesan");
            ResultSet rs = statement.executeQuery();

             while (rs.next()) {
                detailpesanan detailpesanan = new detailpesanan();

                detailpesanan.setNopesan(rs.getInt("nopesan"));
                detailpesanan.setKodebarang(rs.getString("kodebarang"));
                detailpesanan.setNamabarang(rs.getString("namabarang"));
                detailpesanan.setJumlah(rs.getInt("jumlah"));

                list.add(detailpesanan);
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

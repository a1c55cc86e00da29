/*
 * Serves add, update, delete, search and list operations on the pegawai table to RMI clients, with
 * username as the row key. Each data method prepares one statement through the database helper,
 * binds username, password and divisi, runs it, and wraps SQLException in a RemoteException
 * carrying its message. Search values are stored first by setCariBerdasarkan on this single
 * exported instance and applied later by cariPegawai. login only writes a line to the server
 * console.
 */
package renrobex.control.DAOImpl;

import DaldeRo.Model.pegawai;
import DaldeRo.service.pegawaiService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import renrobex.database.database;

public class pegawaiDAOImpl extends UnicastRemoteObject implements pegawaiService {

    // kolom yang dipakai untuk mencari, nilainya dikirim sebagai parameter
    private static final Map<String, String> SYARAT = Map.of("username", "username = ?", "password", "password = ?", "divisi", "divisi = ?");

    /**
     * Values for the next cariPegawai; empty at start and kept for all callers until replaced.
     */
    private String[] cariBerdasarkan = {};

    /**
     * Writes the username to standard output and does nothing else.
     */
    public void login(String username) {
        System.out.println("user "+username+" melakukan Login");
        
    }

    public pegawaiDAOImpl() throws RemoteException{
    }

    /**
     * Also prints the values to the server console before cariPegawai uses them.
     */
    public void setCariBerdasarkan(String... cariBerdasarkan) throws RemoteException{
        this.cariBerdasarkan = cariBerdasarkan;
        System.out.println(Arrays.toString(cariBerdasarkan));
    }
    
    /**
     * Positional insert: the order must stay username, password, divisi.
     */
    @Override
    public void tambahPegawai(pegawai pegawai) throws RemoteException {
        PreparedStatement statement = null;
        try {
            statement = database.getKoneksi().prepareCall("insert into pegawai values(?,?,?)");
            statement.setString(1, pegawai.getUsername());
            statement.setString(2, pegawai.getPassword());
            statement.setString(3, pegawai.getDivisi());
            statement.executeUpdate();
            // If the driver returns a generated key, its first column replaces username on the
            // received object.
            ResultSet rs = statement.getGeneratedKeys();
            if (rs.next()) {
                pegawai.setUsername(rs.getString(1));
            }
             rs.close();
        } catch (SQLException ex) {
            // The SQL message reaches the client as the failure of its remote call.
            throw new RemoteException("Error dengan Pesan : " + ex.getMessage());
        } finally {
            // Close failures are ignored so they do not replace the outcome already reached.
            if(statement != null) {
                    try {
                      statement.close();
                    }
                    catch (SQLException ex) {}
                  }
        }
    }

    /**
     * username selects the row and is not changed; only password and divisi are rewritten.
     */
    @Override
    public void ubahPegawai(pegawai pegawai) throws RemoteException {
        PreparedStatement statement = null;
        try {
            statement = database.getKoneksi().prepareCall("update pegawai set password=?, divisi=? where username=?");
            statement.setString(1, pegawai.getPassword());
            statement.setString(2, pegawai.getDivisi());
            statement.setString(3, pegawai.getUsername());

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
     * An unknown username deletes zero rows and raises no error.
     */
    @Override
    public void  hapusPegawai(String username) throws RemoteException {
         PreparedStatement statement = null;
        try {
            statement = database.getKoneksi().prepareCall("delete from pegawai where username = ?");
            statement.setString(1, username);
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
     * Returns one new pegawai per matching row, or an empty list when none match.
     */
    @Override
    public List<pegawai> cariPegawai() throws RemoteException{
        List<pegawai> list = new ArrayList<pegawai>();
        PreparedStatement statement = null;
        try {
            // Each SYARAT condition, username, password and divisi, is an exact equality;
            // database.cari decides how the stored values fill them.
            statement = database.cari("pegawai", SYARAT, cariBerdasarkan);
            ResultSet rs = statement.executeQuery();

            while (rs.next()) {
                pegawai pegawai = new pegawai();
                pegawai.setUsername(rs.getString("username"));
                pegawai.setPassword(rs.getString("password"));
                pegawai.setDivisi(rs.getString("divisi"));

                list.add(pegawai);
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
     * Lists every pegawai sorted by username, mapped the same way as cariPegawai.
     */
    @Override
    public List<pegawai> tampilPegawai() throws RemoteException{
        List<pegawai> list = new ArrayList<pegawai>();
        PreparedStatement statement = null;
        try {
            statement = database.getKoneksi().prepareCall("select * from pegawai order by username");
            ResultSet rs = statement.executeQuery();

            while (rs.next()) {
                pegawai pegawai = new pegawai();
                pegawai.setUsername(rs.getString("username"));
                pegawai.setPassword(rs.getString("password"));
                pegawai.setDivisi(rs.getString("divisi"));

                list.add(pegawai);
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

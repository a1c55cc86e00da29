package DaldeRo.service;

import DaldeRo.Model.barang;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface: every method must declare RemoteException, since each call crosses the RMI
 * boundary and can fail in transport.
 */
public interface barangService extends Remote {
	void tambahBarang(barang brg) throws RemoteException;
    void ubahBarang(barang brg) throws RemoteException;
    void hapusBarang(String kode_barang) throws RemoteException;    
    List<barang> cariBarang() throws RemoteException;
    List<barang> tampilBarang() throws RemoteException;
    /**
     * Criteria for the next search, as pairs of a column name and its value, e.g. ("stok", "5");
     * every pair must match. Unknown column names make the search fail. A namabarang value matches
     * the names that begin with it.
     */
    public void setCariBerdasarkan(String... cari) throws RemoteException;
}

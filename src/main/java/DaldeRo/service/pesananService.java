package DaldeRo.service;

import DaldeRo.Model.pesanan;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Unlike the other services, orders are deleted by an int id rather than a String key.
 */
public interface pesananService extends Remote {
	void tambahPesanan(pesanan sn) throws RemoteException;
    void ubahPesanan(pesanan sn) throws RemoteException;
    void hapusPesanan(int id_pesanan) throws RemoteException;    
    List<pesanan> cariPesanan() throws RemoteException;
    List<pesanan> tampilPesanan() throws RemoteException;
    /**
     * Criteria for the next search, as pairs of a column name and its value, e.g. ("status", "sudah");
     * every pair must match. Unknown column names make the search fail.
     */
    public void setCariBerdasarkan(String... cari) throws RemoteException;
}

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
    public void setCariBerdasarkan(String cari) throws RemoteException; 
}

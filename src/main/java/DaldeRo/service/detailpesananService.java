package DaldeRo.service;

import DaldeRo.Model.detailpesanan;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Detail rows are keyed by their order number and item code; cariDetail takes no criteria and there
 * is no setter for one here, so it lists every row.
 */
public interface detailpesananService extends Remote{
	void tambahDetail(detailpesanan dp) throws RemoteException;
    void ubahDetail(detailpesanan dp) throws RemoteException;
    void hapusDetail(int nopesan, String kodebarang) throws RemoteException;    
    List<detailpesanan> cariDetail() throws RemoteException;
    List<detailpesanan> tampilDetail() throws RemoteException;
}

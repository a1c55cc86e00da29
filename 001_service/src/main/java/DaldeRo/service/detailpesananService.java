package DaldeRo.service;

import DaldeRo.Model.detailpesanan;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Detail rows are keyed by a String code; cariDetail takes no criteria and there is no setter for
 * one here.
 */
public interface detailpesananService extends Remote{
	void tambahDetail(detailpesanan dp) throws RemoteException;
    void ubahDetail(detailpesanan dp) throws RemoteException;
    void hapusDetail(String kode_detail_pesanan) throws RemoteException;    
    List<detailpesanan> cariDetail() throws RemoteException;
    List<detailpesanan> tampilDetail() throws RemoteException;
}

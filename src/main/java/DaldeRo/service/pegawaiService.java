package DaldeRo.service;

import DaldeRo.Model.pegawai;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface pegawaiService extends Remote {
	void tambahPegawai(pegawai pgw) throws RemoteException;
    void ubahPegawai(pegawai pgw) throws RemoteException;
    void hapusPegawai(String id_pegawai) throws RemoteException;
    /**
     * Takes only the username of the staff member who logged in and returns nothing, so any login
     * outcome must be read through other calls or exceptions.
     */
    public void login(String username)throws RemoteException; 
    List<pegawai> cariPegawai() throws RemoteException;
    List<pegawai> tampilPegawai() throws RemoteException;
    /**
     * Criteria for the next search, as pairs of a column name and its value, e.g. ("divisi", "logistik");
     * every pair must match. Unknown column names make the search fail.
     */
    public void setCariBerdasarkan(String... cari) throws RemoteException;
}

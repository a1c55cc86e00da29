/*
 * Starts an RMI registry inside this JVM, publishes the four data-access objects under fixed
 * service names, then opens the first window of the desktop interface. The server and the
 * interface therefore run in one process.
 */
package renrobex;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import renrobex.control.DAOImpl.atkDAOImpl;
import renrobex.control.DAOImpl.detailDAOImpl;
import renrobex.control.DAOImpl.pegawaiDAOImpl;
import renrobex.control.DAOImpl.pesananDAOImpl;
import renrobex.view.LayarPembuka;

public class Main {

    private static pegawaiDAOImpl pegawaiDAOImpl = null;
    private static detailDAOImpl detailDAOImpl = null;
    private static atkDAOImpl atkDAOImpl = null;
    private static pesananDAOImpl pesananDAOImpl = null;

    public static void main(String[] args) throws RemoteException {

        // 1099 is the standard RMI registry port; if it is already taken, createRegistry throws
        // and nothing below runs.
        Registry server = LocateRegistry.createRegistry(1099);

        pegawaiDAOImpl = new pegawaiDAOImpl();
        detailDAOImpl = new detailDAOImpl();
        atkDAOImpl = new atkDAOImpl();
        pesananDAOImpl = new pesananDAOImpl();

        // rebind replaces any earlier binding of the same name; note that atkDAOImpl is published
        // as barangService.
        server.rebind("pegawaiService", pegawaiDAOImpl);
        server.rebind("detailService", detailDAOImpl);
        server.rebind("barangService", atkDAOImpl);
        server.rebind("pesananService", pesananDAOImpl);

        // Shown only after every service is bound.
        LayarPembuka layarPembuka = new LayarPembuka();
        layarPembuka.setVisible(true);
    }

}

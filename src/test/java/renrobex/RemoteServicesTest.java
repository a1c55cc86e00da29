/*
 * Tests the four remote services by looking each one up by name in the registry that
 * TestKit.registry returns, then calling it as a client would. Each test starts from reset data
 * and covers adding, changing, searching, listing and deleting. The tests also check that
 * failures, such as a duplicate key or a value that is too long, reach the caller as a
 * RemoteException.
 */
package renrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import DaldeRo.Model.barang;
import DaldeRo.Model.detailpesanan;
import DaldeRo.Model.pegawai;
import DaldeRo.Model.pesanan;
import DaldeRo.service.barangService;
import DaldeRo.service.detailpesananService;
import DaldeRo.service.pegawaiService;
import DaldeRo.service.pesananService;

/** Calls the services as a division client does: looked up in the registry on port 1099. */
class RemoteServicesTest {

    @BeforeEach
    void setUp() throws Exception {
        TestKit.reset();
    }

    /**
     * The unchecked cast lets each test assign the stub straight to the service type it expects; a
     * wrong name or type fails at that assignment with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T lookup(String name) throws Exception {
        return (T) TestKit.registry().lookup(name);
    }

    private static barang barang(String kode, String nama, int stok) {
        barang b = new barang();
        b.setKode(kode);
        b.setNamaBarang(nama);
        b.setStok(stok);
        return b;
    }

    @Test
    void barangServiceAddsChangesSearchesAndDeletes() throws Exception {
        barangService service = lookup("barangService");
        // Items are added as 10002 and then 10001, and tampilBarang is expected to return them
        // sorted by code.
        service.tambahBarang(barang("10002", "Pulpen", 5));
        service.tambahBarang(barang("10001", "Pensil", 9));
        // ubahBarang locates the item by its code and replaces both its name and its stock.
        service.ubahBarang(barang("10001", "Pensil 2B", 7));
        List<barang> list = service.tampilBarang();
        assertEquals(List.of("10001", "10002"), list.stream().map(barang::getKode).toList());
        assertEquals("Pensil 2B", list.get(0).getNamaBarang());
        assertEquals(7, list.get(0).getStok());

        // setCariBerdasarkan stores the column and value that the next cariBarang uses, so the two
        // calls must come in that order; a stok of 5 matches only Pulpen.
        service.setCariBerdasarkan("stok", "5");
        assertEquals(List.of("Pulpen"), service.cariBarang().stream().map(barang::getNamaBarang).toList());
        // a code that is taken: the failed insert reaches the caller
        assertThrows(RemoteException.class, () -> service.tambahBarang(barang("10002", "Spidol", 1)));

        // Deletes by code, leaving only 10001.
        service.hapusBarang("10002");
        assertEquals(List.of("10001"), service.tampilBarang().stream().map(barang::getKode).toList());
    }

    @Test
    void pegawaiServiceKeepsStaffAndLogsLogins() throws Exception {
        pegawaiService service = lookup("pegawaiService");
        pegawai p = new pegawai();
        p.setUsername("budi");
        p.setPassword("satu");
        p.setDivisi("keuangan");
        service.tambahPegawai(p);
        // The same object is changed and sent again, since ubahPegawai locates the row by
        // username.
        p.setPassword("dua");
        p.setDivisi("logistik");
        service.ubahPegawai(p);

        // admin is also in logistik after the reset, so the search finds two accounts. The names
        // are sorted because the order of the returned list is not checked.
        service.setCariBerdasarkan("divisi", "logistik");
        List<pegawai> found = service.cariPegawai();
        assertEquals(List.of("admin", "budi"), found.stream().map(pegawai::getUsername).sorted().toList());
        assertEquals("dua", TestKit.one("select password from pegawai where username = 'budi'"));
        // Adding budi a second time must fail, because that username is already taken.
        assertThrows(RemoteException.class, () -> service.tambahPegawai(p));

        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // System.out is swapped for a buffer around the login call so its console message can be
        // captured, and finally restores it even if login throws.
        System.setOut(new PrintStream(console, true));
        try {
            service.login("budi");
        } finally {
            System.setOut(out);
        }
        assertTrue(console.toString().contains("user budi melakukan Login"));

        service.hapusPegawai("budi");
        assertEquals(List.of("admin"), service.tampilPegawai().stream().map(pegawai::getUsername).toList());
    }

    @Test
    void pesananServiceNumbersOrdersAndMarksThemDone() throws Exception {
        pesananService service = lookup("pesananService");
        // The database numbers the orders, so after the reset the two orders get 1 and 2.
        for (String pemesan : new String[] {"budi", "sari"}) {
            pesanan p = new pesanan();
            p.setPemesan(pemesan);
            p.setDivisi("keuangan");
            p.setStatus("belum");
            service.tambahPesanan(p);
        }
        List<pesanan> list = service.tampilPesanan();
        assertEquals(List.of(1, 2), list.stream().map(pesanan::getNopesan).toList());

        // ubahPesanan on order 2 must set its status to "sudah", as the status search that follows
        // confirms.
        service.ubahPesanan(list.get(1));
        service.setCariBerdasarkan("status", "sudah");
        assertEquals(List.of("sari"), service.cariPesanan().stream().map(pesanan::getPemesan).toList());
        pesanan panjang = new pesanan();
        // A 60-character orderer name must be refused with a RemoteException.
        panjang.setPemesan("x".repeat(60));
        assertThrows(RemoteException.class, () -> service.tambahPesanan(panjang));

        service.hapusPesanan(1);
        assertEquals(List.of(2), service.tampilPesanan().stream().map(pesanan::getNopesan).toList());
    }

    @Test
    void detailServiceAddsChangesListsAndDeletesItems() throws Exception {
        detailpesananService service = lookup("detailService");
        // Three lines: order 4 with items 10001 and 10002, and order 5 with item 10001, each with
        // quantity 3.
        String[][] items = {{"4", "10001", "Pensil"}, {"4", "10002", "Pulpen"}, {"5", "10001", "Pensil"}};
        for (String[] item : items) {
            detailpesanan d = new detailpesanan();
            d.setNopesan(Integer.parseInt(item[0]));
            d.setKodebarang(item[1]);
            d.setNamabarang(item[2]);
            d.setJumlah(3);
            service.tambahDetail(d);
        }
        // ubahDetail locates the line by order number and item code. Only the quantity is set
        // here, yet the name is expected to stay Pulpen afterwards.
        detailpesanan ubah = new detailpesanan();
        ubah.setNopesan(4);
        ubah.setKodebarang("10002");
        ubah.setJumlah(8);
        service.ubahDetail(ubah);

        List<detailpesanan> list = service.tampilDetail();
        assertEquals(3, list.size());
        for (detailpesanan d : list) {
            assertEquals(d.getKodebarang().equals("10002") ? 8 : 3, d.getJumlah(), d.getNamabarang());
        }
        // cariDetail has no criteria over the wire: it lists every row
        assertEquals(3, service.cariDetail().size());

        // deletes the item from order 4 only
        service.hapusDetail(4, "10001");
        assertEquals(List.of("4 Pulpen", "5 Pensil"),
                service.tampilDetail().stream().map(d -> d.getNopesan() + " " + d.getNamabarang()).toList());
    }
}

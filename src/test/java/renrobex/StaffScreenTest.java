/*
 * Drives the staff screen through the running program. setUp resets the database, adds one staff
 * row beside the admin account, logs in as admin and opens the screen. It then reads the screen's
 * private widgets by reflection. Each test fills the text fields, chooses an action in the combo
 * box and presses save, then checks both the table and the database. Actions that may open a
 * message dialog start through TestKit.later so that TestKit.dialog can close the dialog.
 */
package renrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import renrobex.view.DataPetugas;

class StaffScreenTest {

    private DataPetugas layar;
    private JTable tabel;
    private JTextField username;
    private JTextField password;
    private JTextField divisi;
    private JComboBox<?> olah;
    private JButton simpan;

    @BeforeEach
    void setUp() throws Exception {
        // After reset only the admin account exists, so this insert makes exactly two rows, which
        // is the count the tests start from.
        TestKit.reset();
        TestKit.sql("insert into pegawai values(?,?,?)", "budi", "satu", "gudang");
        // jButton2 on the screen returned after the admin login is the button that opens
        // DataPetugas, as the wait on the next lines shows.
        JButton petugas = TestKit.field(LoginTest.loginAsAdmin(), "jButton2");
        TestKit.edt(petugas::doClick);
        layar = TestKit.showing(DataPetugas.class);
        tabel = TestKit.field(layar, "tabelPegawai");
        username = TestKit.field(layar, "boxUsername");
        password = TestKit.field(layar, "boxPassword");
        divisi = TestKit.field(layar, "boxDivisi");
        olah = TestKit.field(layar, "JCOlahPetugas");
        simpan = TestKit.field(layar, "jbsimpan");
    }

    /**
     * All three fields are set in one waited event-thread task, so save always sees the new values
     * together.
     */
    private void fill(String user, String pass, String div) throws Exception {
        TestKit.edt(() -> {
            username.setText(user);
            password.setText(pass);
            divisi.setText(div);
        });
    }

    @Test
    void addEditAndDeleteStaff() throws Exception {
        // Two rows: the admin account from reset and the row inserted in setUp.
        assertEquals(2, tabel.getRowCount());
        fill("citra", "tiga", "keuangan");
        TestKit.edt(simpan::doClick);
        // The new staff row is appended after the two existing ones, at index 2.
        assertEquals("citra", TestKit.cell(tabel, 2, 0));

        TestKit.clickRow(tabel, 1);
        // Index 1 copies the chosen row into the fields for editing, so username and password must
        // now show row 1.
        TestKit.edt(() -> olah.setSelectedIndex(1));
        assertEquals("budi", username.getText());
        assertEquals("satu", password.getText());
        fill("budi", "dua", "logistik");
        TestKit.edt(simpan::doClick);
        // Column 1 holds the division, and the database check below proves the edit was saved and
        // not only shown.
        assertEquals("logistik", TestKit.cell(tabel, 1, 1));
        assertEquals("dua", TestKit.one("select password from pegawai where username = 'budi'"));

        TestKit.clickRow(tabel, 2);
        // Index 2 loads the chosen row for deleting, and save then removes it, so the count drops
        // back from three to two.
        TestKit.edt(() -> olah.setSelectedIndex(2));
        assertEquals("citra", username.getText());
        TestKit.edt(simpan::doClick);
        assertEquals(2, tabel.getRowCount());
        assertEquals("0", TestKit.one("select count(*) from pegawai where username = 'citra'"));
        // back on TAMBAH PEGAWAI after a delete, the fields take input again
        assertTrue(username.isEditable() && password.isEditable() && divisi.isEditable());
    }

    @Test
    void emptyFieldAndNoChosenRowAreRefused() throws Exception {
        // The password is left empty, so save is refused with a dialog; later is needed because
        // waiting would block on that dialog.
        fill("citra", "", "keuangan");
        TestKit.later(simpan::doClick);
        assertEquals("Terdapat data yang belum diisi !", TestKit.dialog());
        // With no row chosen, choosing edit or delete alone brings up the refusal dialog.
        TestKit.later(() -> olah.setSelectedIndex(1));
        assertEquals("Data belum dipilih, silahkan pilih pegawai yang akan diubah!", TestKit.dialog());
        TestKit.later(() -> olah.setSelectedIndex(2));
        assertEquals("Data belum dipilih, silahkan pilih pegawai yang akan dihapus!", TestKit.dialog());
        // The count is still two, so none of the refused actions wrote anything.
        assertEquals("2", TestKit.one("select count(*) from pegawai"));
    }

    @Test
    void searchByUsernameAndDivisi() throws Exception {
        // This row shares its division with the setUp row, so the division search finds two rows.
        TestKit.sql("insert into pegawai values(?,?,?)", "citra", "tiga", "gudang");
        // Search index 0 matches on username and index 1 on division.
        TestKit.search(layar, 0, "citra");
        assertEquals(1, tabel.getRowCount());
        TestKit.clickRow(tabel, 0);
        TestKit.edt(() -> olah.setSelectedIndex(1));
        assertEquals("citra", username.getText());
        // jButton1 reloads every row, bringing the table back from one row to three.
        JButton semua = TestKit.field(layar, "jButton1");
        TestKit.edt(semua::doClick);
        assertEquals(3, tabel.getRowCount());
        TestKit.search(layar, 1, "gudang");
        assertEquals(2, tabel.getRowCount());
        assertEquals("budi", TestKit.cell(tabel, 0, 0));

        TestKit.search(layar, 1, "keuangan");
        // A search with no match shows a dialog and leaves the three rows of the last listing in
        // place.
        assertEquals("Data tidak ditemukan!", TestKit.dialog());
        assertEquals(3, tabel.getRowCount());
    }
}

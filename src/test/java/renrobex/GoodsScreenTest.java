/*
 * UI tests for the goods part of menuServer. Each test resets the data, stores one item with code
 * 10001, logs in as admin, and looks up the goods table, code label, name and stock fields, action
 * combo and save button by field name. The tests drive the screen through TestKit helpers and
 * check both the table contents and the stored rows.
 */
package renrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import renrobex.view.menuServer;

class GoodsScreenTest {

    private menuServer menu;
    private JTable tabel;
    private JLabel kode;
    private JTextField nama;
    private JTextField stok;
    private JComboBox<?> olah;
    private JButton simpan;

    @BeforeEach
    void setUp() throws Exception {
        TestKit.reset();
        TestKit.sql("insert into barang values(?,?,?)", "10001", "Pensil", 40);
        menu = LoginTest.loginAsAdmin();
        tabel = TestKit.field(menu, "tabelBarang");
        kode = TestKit.field(menu, "boxKode");
        nama = TestKit.field(menu, "boxnama");
        stok = TestKit.field(menu, "boxStok");
        olah = TestKit.field(menu, "JCOlahBarang");
        simpan = TestKit.field(menu, "jbsimpan");
    }

    private void fill(String namaBarang, String jumlah) throws Exception {
        TestKit.edt(() -> {
            nama.setText(namaBarang);
            stok.setText(jumlah);
        });
    }

    /**
     * Uses TestKit.later, as the other tests do for actions that may open a dialog, so a following
     * TestKit.dialog call can read that dialog.
     */
    private void choose(JComboBox<?> combo, int index) {
        TestKit.later(() -> combo.setSelectedIndex(index));
    }

    @Test
    void addEditAndDeleteGoods() throws Exception {
        // With only 10001 stored, the screen offers 10002 as the next code.
        assertEquals("10002", kode.getText());
        fill("Pulpen", "12");
        TestKit.edt(simpan::doClick);
        fill("Spidol", "7");
        TestKit.edt(simpan::doClick);
        // After 10002 and 10003 are added the table holds three rows, and the next code shown
        // becomes 10004.
        assertEquals(3, tabel.getRowCount());
        assertEquals("10004", kode.getText());
        assertEquals("Spidol", TestKit.cell(tabel, 2, 1));

        TestKit.clickRow(tabel, 1);
        // Combo index 1 is edit: the chosen row's code and name are copied into the form.
        choose(olah, 1);
        // The empty TestKit.edt call comes after choose so that the selection has taken effect
        // before the fields are read.
        TestKit.edt(() -> { });
        assertEquals("10002", kode.getText());
        assertEquals("Pulpen", nama.getText());
        fill("Pulpen Biru", "15");
        TestKit.edt(simpan::doClick);
        assertEquals("Pulpen Biru", TestKit.cell(tabel, 1, 1));
        assertEquals(15, TestKit.cell(tabel, 1, 2));

        TestKit.clickRow(tabel, 0);
        // Combo index 2 is delete, and choosing it relabels the save button HAPUS.
        choose(olah, 2);
        TestKit.edt(() -> { });
        assertEquals("HAPUS", simpan.getText());
        TestKit.edt(simpan::doClick);
        assertEquals(2, tabel.getRowCount());
        // Deleting row 0 removes 10001, which leaves 10002 as the first row.
        assertEquals("10002", TestKit.cell(tabel, 0, 0));
        assertEquals("0", TestKit.one("select count(*) from barang where kode = '10001'"));
        // 2 rows + 10001 is taken by Spidol: the next free code is shown
        assertEquals("10004", kode.getText());
    }

    @Test
    void emptyFieldNonDigitStokAndNoChosenRowAreRefused() throws Exception {
        fill("Pulpen", "");
        TestKit.later(simpan::doClick);
        assertEquals("Terdapat data yang belum diisi !", TestKit.dialog());

        // Types 5 and then x as KEY_TYPED events; the stock field keeps the digit and refuses the
        // letter with a dialog.
        for (char c : new char[] {'5', 'x'}) {
            TestKit.later(() -> stok.dispatchEvent(new KeyEvent(stok, KeyEvent.KEY_TYPED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c)));
        }
        assertEquals("Hanya bilangan yang di izinkan !", TestKit.dialog());
        assertEquals("5", stok.getText());

        // Choosing edit or delete with no row selected shows a dialog, and the combo returns to
        // index 0; the single seeded row is still stored afterwards.
        choose(olah, 1);
        assertEquals("Data belum dipilih, silahkan pilih barang yang akan diubah!", TestKit.dialog());
        choose(olah, 2);
        assertEquals("Data belum dipilih, silahkan pilih barang yang akan dihapus!", TestKit.dialog());
        assertEquals(0, olah.getSelectedIndex());
        assertEquals("1", TestKit.one("select count(*) from barang"));
    }

    @Test
    void searchByKodeNamaAndStok() throws Exception {
        TestKit.sql("insert into barang values(?,?,?)", "10002", "Penghapus", 12);
        TestKit.sql("insert into barang values(?,?,?)", "10003", "Spidol", 40);
        // Each entry holds the combo index of the search column (0 code, 1 name, 2 stock), the
        // search text, and the name expected in the first result row. The name search "Pen"
        // matches Pensil and Penghapus, so two rows are expected for it and one for each of the
        // others.
        Object[][] searches = {{0, "10002", "Penghapus"}, {1, "Pen", "Pensil"}, {2, "12", "Penghapus"}};
        for (Object[] s : searches) {
            TestKit.search(menu, (Integer) s[0], (String) s[1]);
            assertEquals(s[0].equals(1) ? 2 : 1, tabel.getRowCount(), String.valueOf(s[1]));
            assertEquals(s[2], TestKit.cell(tabel, 0, 1));
        }

        // A search with no match shows a dialog and leaves all three rows in the table.
        TestKit.search(menu, 1, "Kertas");
        assertEquals("Data tidak ditemukan!", TestKit.dialog());
        assertEquals(3, tabel.getRowCount());

        TestKit.search(menu, 1, "Spi");
        assertEquals(1, tabel.getRowCount());
        TestKit.clickRow(tabel, 0);
        choose(olah, 1);
        TestKit.edt(() -> { });
        assertEquals("Spidol", nama.getText());
        // jButton1 shows every item again after a search.
        JButton semua = TestKit.field(menu, "jButton1");
        TestKit.edt(semua::doClick);
        assertEquals(3, tabel.getRowCount());
    }
}

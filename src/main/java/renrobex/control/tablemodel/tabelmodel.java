package renrobex.control.tablemodel;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/*
 * dasar tabel model: satu baris untuk tiap data sesuai urutan list,
 * sehingga baris ke-N pada tabel adalah data ke-N pada list
 */
public abstract class tabelmodel<T> extends AbstractTableModel {

    private final String[] kolom;
    protected final List<T> list;

    protected tabelmodel(List<T> list, String... kolom) {
        this.list = list;
        this.kolom = kolom;
    }

    public T get(int baris) {
        return list.get(baris);
    }

    @Override
    public int getRowCount() {
        return list.size();
    }

    @Override
    public int getColumnCount() {
        return kolom.length;
    }

    @Override
    public String getColumnName(int column) {
        return kolom[column];
    }
}

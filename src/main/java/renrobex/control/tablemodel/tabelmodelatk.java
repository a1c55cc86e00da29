/*
 * Table model that shows a list of barang as three columns: code, name and stock. Row N reads the
 * Nth list item, and any column index above 1 yields the stock.
 */
package renrobex.control.tablemodel;

import DaldeRo.Model.barang;

import java.util.List;

public class tabelmodelatk extends tabelmodel<barang> {

    public tabelmodelatk(List<barang> list) {
        super(list, "Kode", "Nama Barang", "Stok");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        barang barang = list.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return barang.getKode();
            case 1:
                return barang.getNamaBarang();
            default:
                return barang.getStok();
        }
    }
}

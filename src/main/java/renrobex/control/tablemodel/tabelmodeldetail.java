/*
 * Table model that shows order lines as item code, item name and quantity. Row N reads the Nth
 * list entry, and any column index above 1 falls through to the quantity.
 */
package renrobex.control.tablemodel;

import DaldeRo.Model.detailpesanan;

import java.util.List;

public class tabelmodeldetail extends tabelmodel<detailpesanan> {

    public tabelmodeldetail(List<detailpesanan> list) {
        super(list, "Kode Barang", "Nama Barang", "Jumlah");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        detailpesanan detail = list.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return detail.getKodebarang();
            case 1:
                return detail.getNamabarang();
            default:
                return detail.getJumlah();
        }
    }
}

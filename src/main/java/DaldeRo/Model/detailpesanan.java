/*
 * Serializable record of one line in an order: the number of the order it belongs to, the item
 * code and name, and the quantity. FormDataPesanan compares nopesan with the chosen order's number
 * to pick which lines to show under that order.
 */
package DaldeRo.Model;

import java.io.Serializable;

public class detailpesanan implements Serializable {

    private int nopesan;
    private String kodebarang;
    private String namabarang;
    private int jumlah;

    public int getNopesan() {
        return nopesan;
    }

    public void setNopesan(int nopesan) {
        this.nopesan = nopesan;
    }

    public String getKodebarang() {
        return kodebarang;
    }

    public void setKodebarang(String kodebarang) {
        this.kodebarang = kodebarang;
    }

    public String getNamabarang() {
        return namabarang;
    }

    public void setNamabarang(String namabarang) {
        this.namabarang = namabarang;
    }

    public int getJumlah() {
        return jumlah;
    }

    public void setJumlah(int jumlah) {
        this.jumlah = jumlah;
    }
}

/*
 * Plain serializable record of one goods item: a code string, a name and an integer stock count.
 * tabelmodelatk shows its three fields as table columns, and the remote services accept and return
 * it.
 */
package DaldeRo.Model;

import java.io.Serializable;

public class barang implements Serializable {

    private String kode;
    private String namaBarang;
    private int stok;

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getNamaBarang() {
        return namaBarang;
    }

    public void setNamaBarang(String namaBarang) {
        this.namaBarang = namaBarang;
    }

    public int getStok() {
        return stok;
    }

    public void setStok(int stok) {
        this.stok = stok;
    }
}

-- Tables of the ATK store, in the column order the DAOs' positional INSERTs use.
CREATE TABLE barang (
    kode VARCHAR(20) NOT NULL PRIMARY KEY,
    namabarang VARCHAR(100),
    stok INT
);

CREATE TABLE pegawai (
    username VARCHAR(50) NOT NULL PRIMARY KEY,
    password VARCHAR(50),
    divisi VARCHAR(50)
);

CREATE TABLE pesanan (
    nopesan INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    pemesan VARCHAR(50),
    divisi VARCHAR(50),
    status VARCHAR(20)
);

CREATE TABLE detailpesanan (
    nopesan INT NOT NULL,
    kodebarang VARCHAR(20) NOT NULL,
    namabarang VARCHAR(100),
    jumlah INT,
    PRIMARY KEY (nopesan, kodebarang)
);

/*
 * Shows a window that lists employee records (pegawai) in a table and lets the user add, edit or
 * delete one through three input fields, or filter the table by username or division. Every table
 * fill works the same way: a new pegawaiDAOImpl is created, its list call (tampilPegawai or
 * cariPegawai) returns a List of pegawai, and that list is wrapped in a new tabelmodelpegawai that
 * is set on tabelPegawai. The mode combo JCOlahPetugas is the state shared by the handlers. Its
 * selected index (0 add, 1 edit, 2 delete) decides what a table click fills in, what the SIMPAN
 * button does, and which controls are shown or editable. Edit and delete are refused until a table
 * row is selected, and after each save the table is reloaded and the mode falls back to add.
 */
package renrobex.view;

import DaldeRo.Model.pegawai;

import java.awt.Color;
import java.awt.Cursor;
import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import renrobex.control.DAOImpl.pegawaiDAOImpl;
import renrobex.control.tablemodel.tabelmodelpegawai;

/*
 * layar data petugas pada divisi Logistik
 * user dapat menambah, mengubah dan menghapus data pegawai
 * user juga dapat mencari data berdasarkan 'Username' atau 'Divisi'
 */
public class DataPetugas extends javax.swing.JFrame {
    /**
     * The username shown in the user label is passed on to the screens opened from here. The table
     * is filled during construction, so a RemoteException from the DAO here escapes to the caller
     * instead of being logged as in the handlers.
     */
    public DataPetugas(String username) throws RemoteException{
        // Must run first, because every component field used below stays null until initComponents
        // creates it.
        initComponents();
        // A null argument centres the frame on screen; this comes after initComponents because
        // pack() there fixes the size being centred.
        setLocationRelativeTo(null);
        txtNamaPengguna.setText(username);
        pegawaiDAOImpl pegawaiDAOImpl = new pegawaiDAOImpl();
        // Loads the full employee list through the DAO; this is the same call the Show All button
        // and every save use to refresh.
        java.util.List<pegawai> list = pegawaiDAOImpl.tampilPegawai();
        tabelmodelpegawai tabelmodelpegawai = new tabelmodelpegawai(list);
        // Replaces the designer's placeholder model. Later handlers cast getModel() to
        // tabelmodelpegawai, and that cast only holds once this line has run.
        tabelPegawai.setModel(tabelmodelpegawai);
    }
    //constraktor yang tidak boleh digunakan
    private DataPetugas() {
        // Any call to this constructor ends in an UnsupportedOperationException before any
        // component is created.
        throw new UnsupportedOperationException("Not yet implemented"); 
        }
   
    /**
     * Creates every component, connects each listener to a handler method of this class and places
     * the components at fixed pixel positions on jPanel1; nothing in it reads employee data.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txtNamaPengguna = new javax.swing.JLabel();
        tbClose = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabelPegawai = new javax.swing.JTable();
        boxCari = new javax.swing.JTextField();
        JBCari = new javax.swing.JButton();
        JBLogout = new javax.swing.JLabel();
        JCOlahPetugas = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        boxDivisi = new javax.swing.JTextField();
        jbsimpan = new javax.swing.JButton();
        jbreset = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        JCCari = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        boxUsername = new javax.swing.JTextField();
        boxPassword = new javax.swing.JPasswordField();

        // Closing the frame through the window system ends the whole program, not just this
        // screen.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBounds(new java.awt.Rectangle(0, 0, 0, 0));
        // Without decorations there is no title bar, so the tbClose icon and the Log Out label are
        // the in-window ways to leave.
        setUndecorated(true);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));
        jPanel1.setPreferredSize(new java.awt.Dimension(1024, 768));
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jPanel1MouseEntered(evt);
            }
        });
        jPanel1.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jPanel1ComponentShown(evt);
            }
        });
        // With AbsoluteLayout, each AbsoluteConstraints below gives x, y, width and height in
        // pixels, and -1 means the component's preferred size.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setText("SERVER");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 640, -1, -1));

        txtNamaPengguna.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtNamaPengguna.setText("nama pengguna");
        jPanel1.add(txtNamaPengguna, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, -1, -1));

        tbClose.setHorizontalAlignment(SwingConstants.TRAILING);
        // The image is looked up on the classpath from its root, so it must be packaged under
        // renrobex/view next to this class.
        tbClose.setIcon(new ImageIcon(getClass().getResource("/renrobex/view/tombol_05.png"))); // NOI18N
        tbClose.setCursor(new Cursor(Cursor.HAND_CURSOR));
        tbClose.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbCloseMouseClicked(evt);
            }
        });
        jPanel1.add(tbClose, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 0, -1, 30));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setText("DATA PETUGAS");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 20, -1, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel9.setText("Pengguna :");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        tabelPegawai.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // This model of 17 empty rows under two headers is only a designer placeholder; the
        // constructor replaces it before the frame is shown.
        tabelPegawai.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Nama", "Username"
            }
        ));
        // Integer.MAX_VALUE in both directions leaves the table's maximum size unbounded; the
        // scroll pane sets the visible area.
        tabelPegawai.setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
        tabelPegawai.setRowHeight(25);
        // Columns can neither be resized nor dragged into a new order, so the header stays as the
        // table model defines it.
        tabelPegawai.getTableHeader().setResizingAllowed(false);
        tabelPegawai.getTableHeader().setReorderingAllowed(false);
        // Table clicks copy the clicked record into the input fields, depending on the current
        // mode.
        tabelPegawai.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabelPegawaiMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabelPegawai);

        // The table sits in a scroll pane of 830 by 320 pixels, so longer lists scroll instead of
        // pushing the form down.
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 830, 320));

        boxCari.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                boxCariActionPerformed(evt);
            }
        });
        jPanel1.add(boxCari, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 100, 270, 32));

        // The search runs only from this button; the action handler of the search field itself is
        // empty.
        JBCari.setText("Cari");
        JBCari.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBCariActionPerformed(evt);
            }
        });
        jPanel1.add(JBCari, new org.netbeans.lib.awtextra.AbsoluteConstraints(782, 100, 70, 30));

        JBLogout.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        JBLogout.setText("Log Out");
        JBLogout.setCursor(new Cursor(Cursor.HAND_CURSOR));
        JBLogout.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                JBLogoutMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                JBLogoutMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                JBLogoutMouseExited(evt);
            }
        });
        jPanel1.add(JBLogout, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 10, -1, -1));

        // The order of these items is what every handler tests: index 0 is add, 1 is edit, 2 is
        // delete.
        JCOlahPetugas.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TAMBAH PEGAWAI", "EDIT PEGAWAI", "HAPUS PEGAWAI" }));
        // All mode switching is done in the ItemListener; the ActionListener added next has an
        // empty body.
        JCOlahPetugas.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                JCOlahPetugasItemStateChanged(evt);
            }
        });
        JCOlahPetugas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JCOlahPetugasActionPerformed(evt);
            }
        });
        jPanel1.add(JCOlahPetugas, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 520, 140, 30));

        jLabel6.setFont(new java.awt.Font("Cambria", 1, 18)); // NOI18N
        jLabel6.setText("PENGOLAHAN  DATA BARANG");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 490, -1, 30));

        // Labels and fields are paired by height: username at 570–580, password at 600–610 and
        // division at 630–640.
        jLabel10.setText("PASSWORD           :");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 610, -1, -1));

        // The division field filters keystrokes so that it holds digits only.
        boxDivisi.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                boxDivisiKeyTyped(evt);
            }
        });
        jPanel1.add(boxDivisi, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 630, 170, 30));

        jbsimpan.setText("SIMPAN");
        jbsimpan.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbsimpanActionPerformed(evt);
            }
        });
        jPanel1.add(jbsimpan, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 660, 90, 30));

        jbreset.setText("RESET");
        jbreset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbresetActionPerformed(evt);
            }
        });
        jPanel1.add(jbreset, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 660, 90, 30));

        jLabel11.setText("DIVISI                   :");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 640, -1, -1));

        jLabel12.setText("USERNAME            :");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 580, -1, -1));

        // Search mode: index 0 searches by username and any other index by division.
        JCCari.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Username", "Divisi" }));
        jPanel1.add(JCCari, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 100, 80, 30));

        jButton1.setText("Tampilkan Semua Data");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 460, 180, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel3.setText("PT. Maju Bersama");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jButton2.setText("Menu Utama");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 520, 180, 30));

        jButton3.setText("Lihat Data Pesanan");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 490, 180, 30));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel13.setText("DIVISI LOGISTIK");
        jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));
        // The username and password fields get no listeners; their contents are read only when
        // SIMPAN is pressed.
        jPanel1.add(boxUsername, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 570, 170, 30));
        jPanel1.add(boxPassword, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 600, 170, 30));

        // GroupLayout fixes the content pane to jPanel1 at 869 by 700 pixels, so pack() sizes the
        // frame to exactly that.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 869, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

// <editor-fold defaultstate="collapsed" desc = "Method & Eventlistener">
    
    private void jPanel1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel1MouseEntered
        
    }//GEN-LAST:event_jPanel1MouseEntered
    
    //Memanggil kode close
    private void tbCloseMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbCloseMouseClicked
        // Ends the whole JVM with status 1, whatever other windows are open.
        System.exit(1);
    }//GEN-LAST:event_tbCloseMouseClicked

    private void jPanel1ComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_jPanel1ComponentShown
        
        
        
    }//GEN-LAST:event_jPanel1ComponentShown

    /**
     * Copies the clicked row into the input fields according to the current mode: add clears them,
     * while edit and delete fill them from the record.
     */
    private void tabelPegawaiMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabelPegawaiMouseClicked
        try {
            pegawaiDAOImpl pegawaiDAOImpl = new pegawaiDAOImpl();
            
            // The selected view row is used directly as the model index; no row sorter is
            // installed, so the two line up.
            int baris = tabelPegawai.getSelectedRow();
             // The cast depends on the constructor and every refresh having set a
             // tabelmodelpegawai as the model.
             tabelmodelpegawai tabelmodelpegawai = (tabelmodelpegawai) tabelPegawai.getModel();
             pegawai hasilSatu =  tabelmodelpegawai.get(baris);
             // In add mode a click must not load a record into the form, so the fields are cleared
             // instead.
             if (JCOlahPetugas.getSelectedIndex() == 0) {
                 jbsimpan.setText("SIMPAN");
                 jbreset.setVisible(true);

                 boxUsername.setText("");
                 boxDivisi.setText("");
                 boxPassword.setText("");


             } else if (JCOlahPetugas.getSelectedIndex() == 1){
                    // In edit mode the fields stay editable and get the clicked record's username,
                    // password and division.
                    jbsimpan.setText("SIMPAN");
                    jbreset.setVisible(true);
                if (tabelPegawai.getRowCount() > 0) {
                    boxUsername.setText(hasilSatu.getUsername());
                    boxPassword.setText(hasilSatu.getPassword());
                    boxDivisi.setText(hasilSatu.getDivisi());
                   
                }else {
                    JOptionPane.showMessageDialog(this, "Data kosong, Edit data pegawai tidak bisa dilakukan!");
                } 
             } else {
            // In delete mode the fields are locked, so the username later sent to hapusPegawai is
            // exactly the clicked row's.
            jbsimpan.setText("HAPUS");
            jbreset.setVisible(false);
            boxUsername.setEditable(false);
            boxPassword.setEditable(false);
            boxDivisi.setEditable(false);
                 if (tabelPegawai.getRowCount() > 0) {                
                boxUsername.setText(hasilSatu.getUsername());
                boxPassword.setText(hasilSatu.getPassword());
                boxDivisi.setText(hasilSatu.getDivisi());
            }else {
                JOptionPane.showMessageDialog(this, "Data kosong, Hapus data pegawai tidak bisa dilakukan!");
            }
             
             }
        } catch (RemoteException ex) {
            // The failure is only logged; the fields keep whatever they held before the click.
            Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
        }
  
    }//GEN-LAST:event_tabelPegawaiMouseClicked

    /**
     * Filters the table by the search text in the column chosen in JCCari and falls back to the
     * full list when nothing matches.
     */
    private void JBCariActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JBCariActionPerformed
       try {
            pegawaiDAOImpl pegawaiDAOImpl = new pegawaiDAOImpl();
            // The text is passed on as typed, including an empty string; what it matches is
            // decided by cariPegawai.
            String kataCari = boxCari.getText();
            // The column names "username" and "divisi" are handed to the DAO as plain strings, so
            // they must match what setCariBerdasarkan expects.
            if (JCCari.getSelectedIndex() == 0) {
                pegawaiDAOImpl.setCariBerdasarkan("username", kataCari);
            }else{
                pegawaiDAOImpl.setCariBerdasarkan("divisi", kataCari);
            }
            java.util.List<pegawai> list = pegawaiDAOImpl.cariPegawai();
            tabelmodelpegawai tabelmodelpegawai = new tabelmodelpegawai(list);
            tabelPegawai.setModel(tabelmodelpegawai);
            // When the search returns no rows, a message is shown and the full list is reloaded.
            // The table is therefore left empty only if the full list is empty too.
            if (tabelPegawai.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, "Data tidak ditemukan!");
                list = pegawaiDAOImpl.tampilPegawai();
                tabelmodelpegawai = new tabelmodelpegawai(list);
                tabelPegawai.setModel(tabelmodelpegawai);
            }
        } catch (RemoteException ex) {
            Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_JBCariActionPerformed

    private void JBLogoutMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_JBLogoutMouseEntered
        // The Log Out label turns red while hovered and back to black on exit, acting as a hover
        // effect for a label used as a button.
        JBLogout.setForeground(Color.red);
    }//GEN-LAST:event_JBLogoutMouseEntered

    private void JBLogoutMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_JBLogoutMouseExited
        JBLogout.setForeground(Color.black);
    }//GEN-LAST:event_JBLogoutMouseExited

    /**
     * Opens the start screen and hides this frame; the frame is not disposed, so it stays in
     * memory with its current contents.
     */
    private void JBLogoutMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_JBLogoutMouseClicked
        LayarPembuka layarPembuka = new LayarPembuka();
        layarPembuka.setVisible(true);
        setVisible(false);
    }//GEN-LAST:event_JBLogoutMouseClicked

    private void boxCariActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_boxCariActionPerformed
        
    }//GEN-LAST:event_boxCariActionPerformed

    /**
     * Applies a mode change: it sets the button label, reset visibility and field editability, and
     * refuses edit or delete while no row is selected.
     */
    private void JCOlahPetugasItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_JCOlahPetugasItemStateChanged
        // JComboBox fires DESELECTED for the old item and SELECTED for the new one; returning on
        // anything but SELECTED runs the body once per change.
        if (evt.getStateChange() != java.awt.event.ItemEvent.SELECTED) {
            return;
        }
        // The fields are unlocked first because delete mode locks them; every switch unlocks them,
        // and only the delete branch locks them again.
        boxUsername.setEditable(true);
        boxPassword.setEditable(true);
        boxDivisi.setEditable(true);
        // Switching to add clears the fields so that no leftover record is saved as a new one.
        if (JCOlahPetugas.getSelectedIndex() == 0) {
            jbsimpan.setText("SIMPAN");
            jbreset.setVisible(true);

            boxUsername.setText("");
            boxDivisi.setText("");
            boxPassword.setText("");

        }else if (JCOlahPetugas.getSelectedIndex() == 1) {
            // Edit without a selected row is refused by setting the combo back to 0. That call
            // fires this listener again with SELECTED for add, which clears the fields before the
            // message appears.
            if (tabelPegawai.getSelectedRow() < 0) {
                JCOlahPetugas.setSelectedIndex(0);
                JOptionPane.showMessageDialog(this, "Data belum dipilih, silahkan pilih pegawai yang akan diubah!");
            }else {
                jbsimpan.setText("SIMPAN");
                jbreset.setVisible(true);
                if (tabelPegawai.getRowCount() > 0 && tabelPegawai.getSelectedRow() >= 0) {
                    try {
                        pegawaiDAOImpl pegawaiDAOImpl = new pegawaiDAOImpl();
                        int baris = tabelPegawai.getSelectedRow();
                        tabelmodelpegawai tabelmodelpegawai = (tabelmodelpegawai) tabelPegawai.getModel();
                        // The selected row is fetched from the model again here, because the mode
                        // can change long after the row was clicked.
                        pegawai hasilSatu =  tabelmodelpegawai.get(baris);
                        boxUsername.setText(hasilSatu.getUsername());
                        boxPassword.setText(hasilSatu.getPassword());
                        boxDivisi.setText(hasilSatu.getDivisi());
                    } catch (RemoteException ex) {
                        Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    JCOlahPetugas.setSelectedIndex(0);
                    JOptionPane.showMessageDialog(this, "Data kosong, Edit data pegawai tidak bisa dilakukan!");
                }
            }
        } else {
            // Delete uses the same guard as edit: with no row selected, the mode returns to add
            // and the user is told to pick an employee.
            if (tabelPegawai.getSelectedRow() < 0) {
                JCOlahPetugas.setSelectedIndex(0);
                JOptionPane.showMessageDialog(this, "Data belum dipilih, silahkan pilih pegawai yang akan dihapus!");
            }else {
                // The save button is relabelled HAPUS and reset is hidden, because in delete mode
                // the button removes the record shown in the locked fields.
                jbsimpan.setText("HAPUS");
                jbreset.setVisible(false);
                boxUsername.setEditable(false);
                boxPassword.setEditable(false);
                boxDivisi.setEditable(false);
                if (tabelPegawai.getRowCount() > 0) {
                    try {
                        pegawaiDAOImpl pegawaiDAOImpl = new pegawaiDAOImpl();
                        int baris = tabelPegawai.getSelectedRow();
                        tabelmodelpegawai tabelmodelpegawai = (tabelmodelpegawai) tabelPegawai.getModel();
                        pegawai hasilSatu =  tabelmodelpegawai.get(baris);
                        boxPassword.setText(hasilSatu.getPassword());
                        boxUsername.setText(hasilSatu.getUsername());
                        boxDivisi.setText(hasilSatu.getDivisi());
                    } catch (RemoteException ex) {
                        Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }else {
                    JOptionPane.showMessageDialog(this, "Data kosong, Hapus data pegawai tidak bisa dilakukan!");
                } 
            }
        }
    }//GEN-LAST:event_JCOlahPetugasItemStateChanged

    private void JCOlahPetugasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_JCOlahPetugasActionPerformed
        
    }//GEN-LAST:event_JCOlahPetugasActionPerformed

    /**
     * Runs the action of the current mode (add, edit or delete), then reloads the table and
     * returns to add mode.
     */
    private void jbsimpanActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbsimpanActionPerformed

            try {
                pegawaiDAOImpl pegawaiDAOImpl = new pegawaiDAOImpl();
                
                if (JCOlahPetugas.getSelectedIndex() == 0) {
                    
                    // All three fields must be non-empty. For example, username "op1", an empty
                    // password and division "2" show the message and send nothing to the DAO.
                    if (!boxUsername.getText().equals("") && !boxDivisi.getText().equals("") && !boxPassword.getText().equals("")) {
                    pegawai pegawai = new pegawai();
                    pegawai.setUsername(boxUsername.getText());
                    pegawai.setPassword(boxPassword.getText());
                    pegawai.setDivisi(boxDivisi.getText());
                    // The record is built entirely from the three fields, and the fields are
                    // cleared only after the call returns without an exception.
                    pegawaiDAOImpl.tambahPegawai(pegawai);
                    boxUsername.setText("");
                    boxPassword.setText("");
                    boxDivisi.setText("");
                    }else{
                    JOptionPane.showMessageDialog(this, "Terdapat data yang belum diisi !");
                    }
                }else if (JCOlahPetugas.getSelectedIndex() == 1){
                    if (!boxUsername.getText().equals("") && !boxDivisi.getText().equals("") && !boxPassword.getText().equals("")) {
                    pegawai pegawai = new pegawai();
                    pegawai.setUsername(boxUsername.getText());
                    pegawai.setPassword(boxPassword.getText());
                    pegawai.setDivisi(boxDivisi.getText());
                    // The update receives a new pegawai built from the three fields; nothing else
                    // on this screen identifies which stored record it replaces.
                    pegawaiDAOImpl.ubahPegawai(pegawai);
                    boxUsername.setText("");
                    boxPassword.setText("");
                    boxDivisi.setText("");
                    }else{
                    JOptionPane.showMessageDialog(this, "Terdapat data yang belum diisi !");
                    }
                }else {
                    // Delete sends only the username from the locked field, with no confirmation
                    // dialog; the fields are not checked for emptiness in this branch.
                    pegawaiDAOImpl.hapusPegawai(boxUsername.getText());
                    boxUsername.setText("");
                    boxPassword.setText("");
                    boxDivisi.setText("");
                }
                // The reload runs in all three branches, including when validation failed and
                // nothing was sent.
                java.util.List<pegawai> list = pegawaiDAOImpl.tampilPegawai();
                tabelmodelpegawai tabelmodelpegawai = new tabelmodelpegawai(list);
                tabelPegawai.setModel(tabelmodelpegawai);
                // Going back to add mode fires the item listener, which unlocks and clears the
                // fields and restores the button labels. If add mode is already selected, no item
                // event fires and none of that runs.
                JCOlahPetugas.setSelectedIndex(0);
            } catch (RemoteException ex) {
                // When a DAO call fails, the reload and the mode reset are skipped as well, so the
                // screen stays as it was.
                Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
            }
    }//GEN-LAST:event_jbsimpanActionPerformed

    /**
     * Clears only the three input fields; the table, its selection and the current mode stay as
     * they are.
     */
    private void jbresetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbresetActionPerformed
        
            boxUsername.setText("");
            boxPassword.setText("");
            boxDivisi.setText("");

    }//GEN-LAST:event_jbresetActionPerformed

    /**
     * Reloads the complete list, which removes any filter left by an earlier search.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        try {
                pegawaiDAOImpl pegawaiDAOImpl = new pegawaiDAOImpl();
                java.util.List<pegawai> list = pegawaiDAOImpl.tampilPegawai();
                tabelmodelpegawai tabelmodelpegawai = new tabelmodelpegawai(list);
                tabelPegawai.setModel(tabelmodelpegawai);
            } catch (RemoteException ex) {
                Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
            }
       
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Only digits and control characters such as backspace pass. Typing "a" shows the dialog, and
     * consume() keeps the character out of the field.
     */
    private void boxDivisiKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_boxDivisiKeyTyped
        if(!Character.isDigit(evt.getKeyChar()) && !Character.isISOControl(evt.getKeyChar())) {
            JOptionPane.showMessageDialog(null,"Hanya bilangan yang di izinkan !");
            evt.consume();
        }
    }//GEN-LAST:event_boxDivisiKeyTyped

    /**
     * Passes the signed-in name on from the user label and hides this frame; a RemoteException
     * from the next screen is only logged, and this one stays visible.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        try {
            FormDataPesanan formDataPesanan = new FormDataPesanan(txtNamaPengguna.getText());
            formDataPesanan.setVisible(true);
            setVisible(false);
        } catch (RemoteException ex) {
            Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Returns to the main menu with the same name, hiding this frame in the same way.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        try {
            menuServer meServer = new menuServer(txtNamaPengguna.getText());
            meServer.setVisible(true);
            setVisible(false);
        } catch (RemoteException ex) {
            Logger.getLogger(DataPetugas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton2ActionPerformed


    // </editor-fold>  
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the frame */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Creating the frame inside invokeLater builds the Swing components on the event
            // dispatch thread.
            public void run() {
                 DataPetugas dialog = new DataPetugas();
        dialog.setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton JBCari;
    private javax.swing.JLabel JBLogout;
    /**
     * The search column selector, read only when the Cari button is pressed.
     */
    private javax.swing.JComboBox JCCari;
    /**
     * The mode selector whose index (0 add, 1 edit, 2 delete) steers the click, mode-change and
     * save handlers.
     */
    private javax.swing.JComboBox JCOlahPetugas;
    private javax.swing.JTextField boxCari;
    /**
     * The division input, limited by its key filter to digits and control keys.
     */
    private javax.swing.JTextField boxDivisi;
    private javax.swing.JPasswordField boxPassword;
    /**
     * The username input; in delete mode it is locked and its text is the key passed to
     * hapusPegawai.
     */
    private javax.swing.JTextField boxUsername;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbreset;
    /**
     * The save button, whose label switches between SIMPAN and HAPUS with the mode; its handler
     * decides by mode index, not by label.
     */
    private javax.swing.JButton jbsimpan;
    /**
     * After construction its model is always a tabelmodelpegawai, replaced with a new instance on
     * every load, search and save.
     */
    private javax.swing.JTable tabelPegawai;
    private javax.swing.JLabel tbClose;
    /**
     * Holds the signed-in name given to the constructor; it is read back when moving to another
     * screen.
     */
    private javax.swing.JLabel txtNamaPengguna;
    // End of variables declaration//GEN-END:variables
}

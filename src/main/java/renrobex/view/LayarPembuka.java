/*
 * Shows an undecorated login window and opens the server menu when a logistics employee's
 * credentials match. The constructor lays out a fixed-size form on an absolute-position panel and
 * wires the close icon and login button to handler methods. On login the typed username and
 * password go to a pegawaiDAOImpl together with a fixed division value, and its search result
 * decides the next step. An empty list brings up a warning dialog. Any match opens menuServer for
 * that username and hides this frame, and a RemoteException from the search is only logged.
 */
package renrobex.view;

import DaldeRo.Model.pegawai;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import renrobex.control.DAOImpl.pegawaiDAOImpl;

public class LayarPembuka extends JFrame{

    private JPasswordField boxPassword;

    private JTextField boxUsername;

    /**
     * Exposes the live username field itself, so other code can read or change what is typed in
     * this window.
     */
    public JTextField getBoxUsername() {
        return boxUsername;
    }

    /**
     * Centring must follow initComponents, because setLocationRelativeTo uses the current frame
     * size, which stays zero until pack() runs.
     */
    public LayarPembuka() {
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        tbClose = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        boxUsername = new JTextField();
        jLabel10 = new JLabel();
        tbLogin = new JButton();
        boxPassword = new JPasswordField();

        // setUndecorated must run before pack() makes the frame displayable, or Swing throws
        // IllegalComponentStateException; with no title bar, the tbClose icon is the visible way
        // to quit.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setBounds(new Rectangle(230, 200, 0, 0));
        setResizable(false);
        setUndecorated(true);

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
        // AbsoluteLayout places each child at the given x and y, and a width or height of -1 means
        // the child's preferred size.
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel2.setFont(new Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setText("PT. Sumber Makmur");
        jPanel1.add(jLabel2, new AbsoluteConstraints(10, 10, -1, -1));

        jLabel3.setFont(new Font("Tahoma", 1, 10)); // NOI18N
        jLabel3.setText("Aplikasi pengolahan barang ATK (Alat Tulis Kantor)");
        jPanel1.add(jLabel3, new AbsoluteConstraints(170, 250, 270, -1));

        tbClose.setHorizontalAlignment(SwingConstants.TRAILING);
        // getResource returns null if the image is not on the classpath, and ImageIcon then fails
        // with a NullPointerException while the window is being built.
        tbClose.setIcon(new ImageIcon(getClass().getResource("/renrobex/view/tombol_05.png"))); // NOI18N
        tbClose.setCursor(new Cursor(Cursor.HAND_CURSOR));
        tbClose.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tbCloseMouseClicked(evt);
            }
        });
        jPanel1.add(tbClose, new AbsoluteConstraints(368, 0, -1, 30));

        jLabel5.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jLabel5.setText("password  :");
        jPanel1.add(jLabel5, new AbsoluteConstraints(100, 160, -1, -1));

        jLabel6.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel6.setText("SERVER");
        jPanel1.add(jLabel6, new AbsoluteConstraints(360, 230, -1, -1));

        jLabel7.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel7.setText("DIVISI LOGISTIK");
        jPanel1.add(jLabel7, new AbsoluteConstraints(10, 50, -1, -1));

        jLabel8.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setIcon(new ImageIcon(getClass().getResource("/renrobex/view/Keychain Access.png"))); // NOI18N
        jPanel1.add(jLabel8, new AbsoluteConstraints(10, 90, 90, -1));

        boxUsername.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                boxUsernameActionPerformed(evt);
            }
        });
        jPanel1.add(boxUsername, new AbsoluteConstraints(190, 130, 190, -1));

        jLabel10.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jLabel10.setText("username  :");
        jPanel1.add(jLabel10, new AbsoluteConstraints(100, 130, -1, -1));

        tbLogin.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        tbLogin.setText("login");
        tbLogin.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        tbLogin.setCursor(new Cursor(Cursor.HAND_CURSOR));
        tbLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tbLoginActionPerformed(evt);
            }
        });
        // The 50x50 button starts at y 128 and ends at y 178, so it spans both the username row (y
        // 130) and the password row (y 160).
        jPanel1.add(tbLogin, new AbsoluteConstraints(380, 128, 50, 50));
        jPanel1.add(boxPassword, new AbsoluteConstraints(190, 160, 190, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the panel is pinned to 449 pixels; vertically it may grow from 281, but the
        // frame is not resizable, so 281 is what shows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
        );

        // pack() sizes the frame to the layout's preferred 449x281 and makes it displayable.
        pack();
    }

    private void tbCloseMouseClicked(MouseEvent evt) {
        // Ends the whole JVM with status 1, closing any other open windows too.
        System.exit(1);
    }

    private void boxUsernameActionPerformed(ActionEvent evt) {
    }

    private void tbLoginActionPerformed(ActionEvent evt) {
        try {
            String username = boxUsername.getText();
            String password = boxPassword.getText();
            pegawaiDAOImpl pegawaiDAO = new pegawaiDAOImpl();
            // Search criteria are given as name/value pairs: the typed username and password plus
            // a fixed "divisi" of "logistik", so employees of other divisions get no match.
            pegawaiDAO.setCariBerdasarkan("username", username, "password", password, "divisi", "logistik");
            List<pegawai> list = pegawaiDAO.cariPegawai();
            // No matching record means the username is unknown, the password differs, or the
            // division is not logistik; the dialog does not say which.
            if(list.isEmpty()){                
                Object[] options = {"OK"};
                        // Because an options array is passed, it replaces the buttons that
                        // YES_NO_OPTION would give, so only "OK" appears.
                        JOptionPane.showOptionDialog(LayarPembuka.this,
                        "Username dan password tidak cocok atau belum terdaftar!",
                        "Konfirmasi",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
            }else{
                    menuServer menu = new menuServer(boxUsername.getText());
                    menu.setVisible(true);
                    // The login frame is hidden rather than disposed, so it and its typed values
                    // stay in memory while the menu is open.
                    this.setVisible(false);
                
            }
            
        } catch (RemoteException ex) {
            // The failure is only logged, with no message, so the user sees no dialog and the
            // login window stays as it was.
            Logger.getLogger(LayarPembuka.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }


    public static void main(String args[]) {        
        // The frame is created on the event dispatch thread, as Swing requires for building and
        // showing components.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new LayarPembuka().setVisible(true);
            }
        });
    }


    private JLabel jLabel10;

    private JLabel jLabel2;

    private JLabel jLabel3;

    private JLabel jLabel5;

    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    /**
     * A plain label acts as the close button through its mouse listener, so it reacts to clicks
     * but not to the keyboard.
     */
    private JLabel tbClose;
    private JButton tbLogin;
}

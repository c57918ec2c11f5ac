package com.qualara.licensing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Test helper: starts the main window through main() from given settings files, finds its
 * components, and answers its error dialogs as a user would, keeping their messages.
 */
final class FrameTestSupport {

	/** Messages of the error dialogs closed since the last open(). */
	static final List<String> sMessages = Collections.synchronizedList(new ArrayList<String>());

	private static final Timer sDialogCloser = new Timer(50, e -> {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isVisible() && ((JDialog) window).getContentPane().getComponentCount() > 0) {
				Component content = ((JDialog) window).getContentPane().getComponent(0);
				if (content instanceof JOptionPane) {
					sMessages.add(String.valueOf(((JOptionPane) content).getMessage()));
					((JOptionPane) content).setValue(JOptionPane.OK_OPTION);
				}
			}
		}
	});

	static {
		Locale.setDefault(Locale.ENGLISH);
		sDialogCloser.start();
	}

	/** A new application.home holding the given spssprod.inf and productnames.ini (null: none). */
	static String home(String spssprod, String productnames) throws IOException {
		Path home = Files.createTempDirectory("home");
		if (spssprod != null)
			Files.write(home.resolve("spssprod.inf"), spssprod.getBytes(StandardCharsets.UTF_8));
		if (productnames != null)
			Files.write(home.resolve("productnames.ini"), productnames.getBytes(StandardCharsets.UTF_8));
		return home.toString();
	}

	/**
	 * Starts the program through main() with application.home set, as a new process would. main()
	 * runs on the event thread, so its modal dialogs wait in a loop that the timer answers into.
	 */
	static CommuterLicenseMainFrame open(String home) throws Exception {
		System.setProperty("application.home", new File(home).getAbsolutePath());
		setStatic("mCommuterLicenseMainFrame", null);
		setStatic("mExitStatus", false);
		setStatic("isRedundantHosts", false);
		sMessages.clear();
		SwingUtilities.invokeAndWait(() -> CommuterLicenseMainFrame.main(new String[0]));
		return CommuterLicenseMainFrame.instance();
	}

	/** Presses a button on the event thread, for the same reason as in open(). */
	static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	private static void setStatic(String name, Object value) throws Exception {
		Field field = CommuterLicenseMainFrame.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** The first component of the given type, and with the given text unless that is null. */
	static <T extends Component> T find(Container parent, Class<T> type, String text) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(c instanceof JLabel ? ((JLabel) c).getText() : ((AbstractButton) c).getText())))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The feature node whose label holds "(code)". */
	static CommuterFeatureTreeNode node(JTree tree, String code) {
		Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			Object node = nodes.nextElement();
			if (node instanceof CommuterFeatureTreeNode && String.valueOf(((CommuterFeatureTreeNode) node).getUserObject()).contains("(" + code + ")"))
				return (CommuterFeatureTreeNode) node;
		}
		return null;
	}

	static void select(JTree tree, DefaultMutableTreeNode node) {
		tree.setSelectionPath(new TreePath(node.getPath()));
	}

	/** The labels of a node's children, in order. */
	static List<String> labels(DefaultMutableTreeNode node) {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < node.getChildCount(); i++)
			labels.add(String.valueOf(((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()));
		return labels;
	}

	private FrameTestSupport() {
	}
}

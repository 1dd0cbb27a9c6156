package calnotia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Test helper: starts the main window on a copy of a configuration and drives its modal dialogs
 * from the test thread.
 */
public class Ui {
	/** The main window on a copy of the test resource cfg in dir, as the start builds it. */
	public static CalnotiaTrek start(Path dir, String cfg, String os, String edition) throws Exception {
		File file = dir.resolve("cfg.xml").toFile();
		if (cfg != null) Files.copy(Ui.class.getResourceAsStream("/" + cfg), file.toPath());
		CalnotiaHead head = new CalnotiaHead(os, edition, file);
		return edt(() -> new CalnotiaTrek(head));
	}

	public static <T> T edt(Callable<T> c) throws Exception {
		AtomicReference<T> ret = new AtomicReference<T>();
		AtomicReference<Exception> err = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				ret.set(c.call());
			} catch (Exception e) {
				err.set(e);
			}
		});
		if (err.get() != null) throw err.get();
		return ret.get();
	}

	public interface Act {
		void run() throws Exception;
	}

	public static void run(Act r) throws Exception {
		edt(() -> { r.run(); return null; });
	}

	/** Runs r on the event thread without waiting (it opens a modal dialog). */
	public static void later(Act r) {
		SwingUtilities.invokeLater(() -> {
			try {
				r.run();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** The visible window of cls that appears within 10 s. */
	public static <T extends Window> T waitFor(Class<T> cls) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (cls.isInstance(w) && w.isShowing()) return cls.cast(w);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + cls.getSimpleName() + " shown");
	}

	/** The visible dialog other than a property window that appears within 5 s. */
	public static JDialog subDialog() throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && !(w instanceof PropWindow)) return (JDialog) w;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	/** The visible message box: its text, after pressing its button of text answer. */
	public static String answer(String answer) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = find((Container) w, JOptionPane.class);
					if (pane != null) {
						String text = pane.getMessage().toString();
						click((Container) w, answer);
						return text;
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message shown");
	}

	/** Presses the button whose text starts with text, on the event thread, without waiting. */
	public static void click(Container c, String text) {
		AbstractButton b = button(c, text);
		if (b == null) throw new AssertionError("no button " + text);
		later(b::doClick);
	}

	public static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && ((AbstractButton) k).getText() != null && ((AbstractButton) k).getText().startsWith(text)) return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null) return b;
			}
		}
		return null;
	}

	public static <T> T find(Container c, Class<T> cls) {
		for (Component k : c.getComponents()) {
			if (cls.isInstance(k)) return cls.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, cls);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** A private field of o. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Gives comp the focus, as a click would: the tabs react to typing only there. */
	public static void focus(Component comp) throws Exception {
		for (int i = 0; i < 200 && !comp.isFocusOwner(); i++) {
			if (i % 20 == 0) run(() -> { SwingUtilities.getWindowAncestor(comp).toFront(); comp.requestFocus(); });
			Thread.sleep(50);
		}
		if (!comp.isFocusOwner()) throw new AssertionError("no focus");
	}

	/** Tab i of a property window. */
	public static Component tab(PropWindow w, int i) throws Exception {
		return ((Component[]) field(w, "tabs"))[i];
	}

	/** Sets the text of o's text field. */
	public static void text(Object o, String field, String value) throws Exception {
		run(() -> ((javax.swing.JTextField) field(o, field)).setText(value));
	}

	/** Clicks o's button or check box. */
	public static void tick(Object o, String field) throws Exception {
		run(() -> ((AbstractButton) field(o, field)).doClick());
	}

	/** Waits until the window is closed. */
	public static void closed(Window w) throws Exception {
		for (int i = 0; i < 200 && w.isShowing(); i++) Thread.sleep(50);
		if (w.isShowing()) throw new AssertionError(w.getClass().getSimpleName() + " still open");
	}

	/** The text at xpath in the saved file, or null. */
	public static String saved(File file, String xpath) throws Exception {
		Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		Node nd = CalnotiaXML.getNode(doc.getDocumentElement(), xpath);
		return nd == null ? null : nd.getTextContent();
	}
}

package calnotia;

import java.util.EventObject;

/**
 * A change of a configuration object, such as a rename (id KIND_RESOURCE << 14 | 16 for a resource).
 */
public class CalnotiaCfgEvent extends EventObject {
	private int id;
	private Object newValue;
	private Object oldValue;
	private String property;

	public CalnotiaCfgEvent(Object source, int id, Object newValue, Object oldValue, String property) {
		super(source);
		this.id = id;
		this.newValue = newValue;
		this.oldValue = oldValue;
		this.property = property;
	}

	public int getID() { return id; }
	public Object getNewValue() { return newValue; }
	public Object getOldValue() { return oldValue; }
	public String getProperty() { return property; }
}

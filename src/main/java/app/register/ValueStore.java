package app.register;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.values.TrackValues;

/**
 * ValueStore
 * Simply stores a value (int, double or String)
 * at a particular TrackValues slot.
 */
public final class ValueStore
   implements Action {

   private Object value = null;
   private int slot = 0;

   /**
    * Stores the specified string into the given tracking values slot.
    * @param context ComponentRenderer
    * @param slot int the storage slot for the string
    * @param string String the data to store
    */
   private static void storeString( ComponentRenderer context, int slot, String string ) {

      ValueStore vstore = new ValueStore( slot, string );
      // The string is queued on the renderer, whereas storeInt and storeDouble write the slot at
      // once.
      context.enqueue( vstore );
   }

   /**
    * Stores the specified int into the given tracking values slot.
    * @param slot int the storage slot for the int
    * @param number int the data to store
    */
   private static void storeInt( int slot, int number ) {

      ValueStore vstore = new ValueStore( slot, new Integer( number ) );
      vstore.execute();
   }

   /**
    * Stores the specified double into the given tracking values slot.
    * @param slot int the storage slot for the double value
    * @param number double the data to store
    */
	public static void storeDouble( int slot, double number ) {

		ValueStore vstore = new ValueStore( slot, new Double( number ) );
		vstore.execute();
   }

   /**
    * Creates a value store for the specified slot.
    * @param valueID int the slot number
    * @param value Object the data (int, double or String)
    */
   private ValueStore( int valueID, Object value ) {

      // The slot index is not range-checked here; it is first used in execute().
      slot = valueID;
      this.value = value;
   }

   /**
    * Stores the value into the specified TrackValues slot.
    */
   public final void execute() {

      // The slot receives this very object reference with no type check; a bad slot index or an
      // empty slot throws here.
      TrackValues.getInstance().values[ slot ].value = value;

   }
}

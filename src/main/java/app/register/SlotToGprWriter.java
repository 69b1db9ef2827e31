package app.register;

import app.values.TrackValues;
import org.bluray.system.RegisterAccess;

/*******************************************************************
 * SlotToGprWriter
 * Writes the content of a TrackValues slot to
 * a given GPR.
 * Integer and Double data are written; String data is ignored.<br>
 * Resets the respective slot to Integer( 0 ) after writing to the GPR.
 ****************************************************************/
public final class SlotToGprWriter {

   private int register;
   private int slot;

   /**
    * Stores the content of the specified slot into
    * a given register.
    * @param regID double the register ID
    * @param valueID double the valueID in TrackValues
    */
   private static void writeSlot( double regID, double valueID ) {

      // Both arguments truncate toward zero: (5.9, 2.2) writes slot 2 into GPR 5.
      final int register = new Double( regID ).intValue();
      final int valueIndex = new Double( valueID ).intValue();

      writeGpr( register, valueIndex );
   }

   /**
    * Stores the content of the specified slot into
    * a given register.
    * @param regID double the register ID
    * @param valueID int the valueID in TrackValues
    */
   private static void writeSlot( double regID, int valueID ) {

      final int register = new Double( regID ).intValue();

      writeGpr( register, valueID );
   }

   /**
    * Stores the content of the specified slot into
    * a given register.
    * @param regID int the register ID
    * @param valueID int the valueID in TrackValues
    */
   private static void writeSlot( int regID, int valueID ) {

      writeGpr( regID, valueID );
   }

   /**
    * Creates a GPR writer that writes a
    * particular value into a specified
    * GPR.
    * @param regID int the register ID
    * @param valueID int the valueID in TrackValues
    */
   private SlotToGprWriter( int regID, int valueID ) {

      register = regID;
      slot = valueID;
   }

   /**
    * Writes the TrackValues slot's value into the GPR
    * as defined before.
    * Sets the slot's content to Integer( 0 ) after finishing
    * the write.
    */
   private void run() {

      writeGpr( register, slot );
   }

   /**
    * Writes the provided slot value into the particular GPR.
    * @param reg int the GPR to manipulate
    * @param slotID int the slot to read out from
    */
   private static void writeGpr( int reg, int slotID ) {

      // read the type and value
      try {

         // A bad or empty slot is caught here, but the reset after the try touches the same slot
         // and then throws to the caller.
         Object o = TrackValues.getInstance().values[ slotID ].value;

         if( o instanceof Integer ) {
            Integer intOb = (Integer) o;
            RegisterAccess.getInstance().setGPR( reg, intOb );
         }
         else if( o instanceof Double ) {
            Double doub = (Double) o;
            // Truncates toward zero: 4.9 writes 4, -4.9 writes -4.
            RegisterAccess.getInstance().setGPR( reg, doub.intValue() );
         }
         // String values must be ignored
      }
      catch( Exception argumentOrEmpty ) {
         // do nothing
      }
      // Every path that reaches here resets the slot, including String contents and failed writes,
      // so the old value is lost even when no GPR changed.
      TrackValues.getInstance().values[ slotID ].value = new Integer( 0 );
   }
}

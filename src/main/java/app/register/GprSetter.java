package app.register;

import org.bluray.system.RegisterAccess;

/**
 * GprSetter
 * Writes a particular value into a GPR.
 */
public final class GprSetter {

   private int register;
   private int value;

   /**
    * Writes the specified value into the particular GPR.
    * @param gpr int the GPR
    * @param data int the value to write
    */
   private static void setRegister( int gpr, int data ) {

      writeGpr( gpr, data );
   }

   /**
    * Writes the specified value into the particular GPR.
    * @param gpr double the GPR
    * @param data double the value to write
    */
   private static void setRegister( double gpr, double data ) {

      // Both values are truncated toward zero: (4.8, -2.6) writes -2 into GPR 4.
      final int targetGpr = new Double( gpr ).intValue();
      final int intData   = new Double( data ).intValue();

      writeGpr( targetGpr, intData );
   }

   /**
    * Writes the specified value into the particular GPR.
    * @param gpr double the GPR
    * @param data int the value to write
    */
   private static void setRegister( double gpr, int data ) {

      final int targetGpr = new Double( gpr ).intValue();

      writeGpr( targetGpr, data );
   }

   /**
    * Writes the specified value into the particular GPR.
    * @param gpr int the GPR
    * @param data double the value to write
    */
   private static void setRegister( int gpr, double data ) {

      // Values beyond the int range saturate, so 1e10 is written as Integer.MAX_VALUE.
      final int intData = new Double( data ).intValue();

      writeGpr( gpr, intData );
   }

   /**
    * Creates a GprSetter that is able to store the specified
    * data into the given gpr.
    * @param gpr int the GPR
    * @param data int the value to write
    */
   private GprSetter( int gpr, int data ) {

      register = gpr;
      value = data;
   }

   /**
    * Writes the value into the GPR.
    */
   private void run() { writeGpr( register, value ); }

   /**
    * Writes the value into the defined gpr.
    * @param gpr int the GPR
    * @param data int the value
    */
   private static void writeGpr( int gpr, int data ) {

      // No exception is caught here, so any failure of setGPR reaches the caller.
      RegisterAccess.getInstance().setGPR( gpr, data );

   }

}

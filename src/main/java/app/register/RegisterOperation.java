package app.register;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.values.DynamicValue;
import app.values.TrackValues;

/**
 * RegisterOperation
 * Applies an arithmetic operation to the value of a certain tracking value
 * slot. Integer values stay integers (the operand is truncated to int);
 * Double values are changed using the double operand.
 * Other value types are left unchanged.
 */
public final class RegisterOperation
   implements Action {

      // operation modes:
   private static int OP_ADD        = 1;
   private static int OP_SUBTRACT   = 2;
   private static int OP_MULTIPLY   = 3;
   private static int OP_DIVIDE     = 4;
   private static int OP_ABS        = 5;
   private static int OP_ROUND      = 6;
   /**
    * Passes secondOperand first and operand second to setRandomSeeded; secondOperand stays 0.0
    * unless the four-argument constructor set it.
    */
   private static int OP_RANDOM = 7; // delegates to setRandomSeeded

   private int operation = OP_ADD;
   private int index = 0;
   private double operand = 0.0;
   private double secondOperand = 0.0;

   /**
    * Modifies the value stored with the specified TrackValues
    * element using the given operand.
    * The operation is queued on the renderer.
    * @param context ComponentRenderer the default renderer
    * @param valueID int the ID of the stored value
    * @param operand double the operand
    * @param modifier int the operation mode
    */
	private static void create(
                                 ComponentRenderer context,
                                 int valueID, double operand,
                                 int modifier  ) {

      RegisterOperation mathOp = new RegisterOperation( valueID, operand, modifier );
      // Queued on the renderer, whereas createAndRun() executes at once.
      context.enqueue( mathOp );

   }

   /**
    * Modifies the value stored with the specified TrackValues
    * element using the given operands immediately.
    * @param valueID int the ID of the stored value
    * @param operand double the first operand
    * @param seed double the second operand used by OP_RANDOM
    * @param modifier int the operation mode
    */
   private static void createAndRun(
                              int valueID, double operand,
                              double seed,
                              int modifier  ) {

      RegisterOperation change = new RegisterOperation( valueID, operand, seed, modifier );
      change.execute();
   }

   /**
    * For internal use only.
    * @param valueID int the ID of the stored value
    * @param operand double the first operand
    * @param seed double the second operand used by OP_RANDOM
    * @param modifier int the operation mode
    */
   private RegisterOperation( int valueID, double operand, double seed, int modifier ) {

      this( valueID, operand, modifier );
      // Set after this(...), which must be the first statement, so the three-argument constructor
      // leaves it at 0.0.
      this.secondOperand = seed;
   }

   /**
    * For internal use only.
    * @param valueID int the ID of the stored value
    * @param operand double the operand
    * @param modifier int the operation mode
    */
   private RegisterOperation( int valueID, double operand, int modifier ) {

      index = valueID;
      operation = modifier;
      this.operand = operand;
   }

   /**
    * Runs the selected operation on the
    * specified TrackValues element using
    * the given operand.
    */
   public final void execute() {

      // Any operation outside 1 to 7 does nothing; a slot holding neither Double nor Integer, such
      // as a String, is left unchanged by every arithmetic branch.
      if( operation == OP_ADD ) {
         DynamicValue slotValue = TrackValues.getInstance().values[ index ];
         // For an Integer the operand is truncated first: 5 + 2.9 gives 7, while Double 5.0 + 2.9
         // gives 7.9; int results wrap on overflow.
         if( slotValue.value instanceof Double )
            slotValue.value = new Double( ( (Double) slotValue.value ).doubleValue() + operand );
         else if( slotValue.value instanceof Integer )
            slotValue.value = new Integer( ( (Integer) slotValue.value ).intValue() + new Double( operand ).intValue() );
      }
      else if( operation == OP_SUBTRACT ) {
         DynamicValue slotValue = TrackValues.getInstance().values[ index ];
         if( slotValue.value instanceof Double )
            slotValue.value = new Double( ( (Double) slotValue.value ).doubleValue() - operand );
         else if( slotValue.value instanceof Integer )
            slotValue.value = new Integer( ( (Integer) slotValue.value ).intValue() - new Double( operand ).intValue() );
      }
      else if( operation == OP_MULTIPLY ) {
         DynamicValue slotValue = TrackValues.getInstance().values[ index ];
         // Integer 10 times 0.5 gives 0, since the operand truncates to 0 first.
         if( slotValue.value instanceof Double )
            slotValue.value = new Double( ( (Double) slotValue.value ).doubleValue() * operand );
         else if( slotValue.value instanceof Integer )
            slotValue.value = new Integer( ( (Integer) slotValue.value ).intValue() * new Double( operand ).intValue() );
      }
      else if( operation == OP_DIVIDE ) {
         DynamicValue slotValue = TrackValues.getInstance().values[ index ];
         // Operands between -1 and 1, such as 0.5, truncate to 0 and also leave an Integer
         // unchanged; a Double divided by 0 stores Infinity or NaN instead.
         try {
            if( slotValue.value instanceof Double )
               slotValue.value = new Double( ( (Double) slotValue.value ).doubleValue() / operand );
            else if( slotValue.value instanceof Integer )
               slotValue.value = new Integer( ( (Integer) slotValue.value ).intValue() / new Double( operand ).intValue() );
         }
         catch( Exception e ) {
            // integer division by zero leaves the value unchanged
         }
      }
      else if( operation == OP_ABS ) {
         DynamicValue slotValue = TrackValues.getInstance().values[ index ];
         // Math.abs(Integer.MIN_VALUE) stays negative.
         if( slotValue.value instanceof Double )
            slotValue.value = new Double( Math.abs( ( (Double) slotValue.value ).doubleValue() ) );
         else if( slotValue.value instanceof Integer )
            slotValue.value = new Integer( Math.abs( ( (Integer) slotValue.value ).intValue() ) );
      }
      else if( operation == OP_ROUND ) {
         DynamicValue slotValue = TrackValues.getInstance().values[ index ];
         // Doubles round half up: 2.5 becomes 3.0 and -2.5 becomes -2.0. Integers go through
         // float, so values above 16777216 can change, e.g. 16777217 becomes 16777216.
         if( slotValue.value instanceof Double )
            slotValue.value = new Double( Math.round( ( (Double) slotValue.value ).doubleValue() ) );
         else if( slotValue.value instanceof Integer )
            slotValue.value = new Integer( Math.round( ( (Integer) slotValue.value ).floatValue() ) );
      }
      else if( operation == OP_RANDOM ) {
         TrackValues.getInstance().values[ index ].setRandomSeeded( secondOperand, operand );
      }
   }
}

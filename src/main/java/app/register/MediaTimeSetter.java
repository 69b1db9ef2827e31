package app.register;

import app.actions.Action;
import app.playback.PlaybackEngine;
import app.values.DynamicValue;

import javax.media.Time;

/**
 * MediaTimeSetter
 * Changes the current media time of the playback
 * controller.
 */
public final class MediaTimeSetter
   implements Action {

   private DynamicValue value = null;

   /**
    * Creates a pointer to the given media time value.
    * The TrackValues element can be either of type
    * double, int or String (type java.lang.String),
    * otherwise nothing will happen if the action is run.
    * Note that Strings are cast using Double.parseDouble("").
    * @param storedTime DynamicValue the TrackValues element
    */
   private MediaTimeSetter( DynamicValue storedTime ) {

      value = storedTime;
   }

   /**
    * Sets the current playback media time from the stored value.
    */
   public final void execute() {

      Time t = null;
      double d = 0.0;

      // Only Double, Integer and parsable String contents yield a Time; null or any other type
      // leaves t null and playback untouched.
      if( value.value instanceof Double ) {
         d = ( (Double) value.value ).doubleValue();
         // javax.media.Time(double) takes seconds, so a stored 90 seeks to 1 min 30 s.
         t = new Time( d );
      }
      else if( value.value instanceof Integer ) {

          d = ( (Integer) value.value ).doubleValue();
          t = new Time( d );
      }
      else if( value.value instanceof String ) {
         String s = (String) value.value;
         try {
            // A string such as "abc" fails to parse and returns without a seek.
            d = Double.parseDouble( s );
            t = new Time( d );
         }
         catch( Exception anything ) {
            return; // ignore this call
         }
      }
      if( t == null )
         return;

      // change the mediatime in the processor:
      PlaybackEngine.getInstance().timePositionControl.setMediaTimePosition( t );

   }
}

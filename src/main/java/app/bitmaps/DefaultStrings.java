package app.bitmaps;

public class DefaultStrings {
     /**
      * The last fix and capture time as text. Public mutable statics: any reassignment is seen
      * by every reader.
      */
     public static String accuracy = "";
     public static String latitude ="";
     public static String longitude = "";
     public static String captureTime ="";
}

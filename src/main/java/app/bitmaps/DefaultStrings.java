package app.bitmaps;

public class DefaultStrings {
     /**
      * Public mutable statics: any reassignment is seen by every reader.
      */
     public static String defaultText = "";
     public static String defaultLabel ="";
     public static String defaultHint = "";
     public static String defaultTag ="";
}

/*
 * Defines the string keys for a set of shared images and two static lookups that turn a key and a
 * size into an ImageIcon or an Image. Both lookups forward to the inherited ImageLoader helpers
 * and pass ASAComponentsImageLoader.class as the class argument. Callers pass the constants below
 * as the resource argument.
 */
package com.sybase.asa.common;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * For Сommon of static final image information.
 **/
public class ASAComponentsImageLoader extends com.sybase.util.ImageLoader
{
   /**
    * Each constant's value, not its field name, is what reaches the loader, so the two names can
    * differ: POLYGON_FILL sends "polygons_fill" and ML_LOGFILE sends "ml_log". Renaming a value
    * changes which image is requested, while renaming a field does not.
    */
   final public static String CONNECTION_VIEWER = "connection_viewer";
   final public static String MESSAGE_VIEWER = "message_viewer";
   final public static String PROPERTY_VIEWER = "property_viewer";
   final public static String UPDATE_SERVICE = "update_service";
   final public static String FEATURE_ENABLED = "feature_enabled";
   final public static String FEATURE_UNKNOWN = "feature_unknown";
   final public static String IMAGE = "image";
   final public static String FORMAT_TEXT = "format_text";
   final public static String POLYGON_FILL = "polygons_fill";
   final public static String POLYGON_OUTLINE = "polygons_outline";
   final public static String RESET_VIEW = "resetview";
   final public static String SPATIAL_VIEW = "spatial";
   final public static String SHOW_SQL = "show_sql";
   final public static String HIDE_SQL = "hide_sql";
   final public static String XML_ATTRIBUTE = "xml_attribute";
   final public static String XML_ELEMENT = "xml_element";
   final public static String ZOOM_IN = "zoomin";
   final public static String ZOOM_OUT = "zoomout";   
   final public static String ASA = "asa";
   final public static String ASE = "ase";
   final public static String TABLE = "table";
   final public static String GBLTEMPTABLE = "gbltemptable";
   final public static String MATVIEW = "matview";
   final public static String PKEY = "pkey";
   final public static String COLUMN = "column";
   final public static String VIEW = "view";
   final public static String INDEX = "index";
   final public static String PROC = "proc";
   final public static String QUERY_EDITOR = "queryeditor";
   final public static String DATABASE = "database";
   final public static String ENGINE = "engine";
   final public static String SERVER = "server";
   final public static String CONNUSER = "connuser";
   final public static String DBSPACE = "dbspace";
   final public static String REMSERVER = "remserver";
   final public static String SRUSER = "sruser";
   final public static String MLPLUGIN = "mlplugin";
   final public static String ML_LOGFILE = "ml_log";
   final public static String QAPLUGIN = "qaplugin";
   final public static String MIRRORING_SERVER = "mirroring_server";   
   final public static String STATISTICS = "statistics";        
   final public static String GREENLIGHT = "greenlight";
   final public static String REDLIGHT = "redlight";      
   final public static String INDEX_CONSULTANT = "indexconsultant";    
      /**
       * Access to the raw ImageIcon.
       *
       **/
      public static ImageIcon getImageIcon(String resource, int size )
      {
         // Forwards resource and size unchanged to the inherited three-argument getImageIcon. What
         // an unknown key or an unsupported size returns is decided there, not here.
         return getImageIcon(ASAComponentsImageLoader.class, resource, size);
      }

      /**
       * Even lower level interface, returning the Image.
       *
       **/
      public static Image getImage( String resource, int size )
      {
         // Works like getImageIcon above but returns the Image through the inherited
         // three-argument getImage, with the same class argument, key and size.
         return getImage(ASAComponentsImageLoader.class, resource, size );
      }

   
}

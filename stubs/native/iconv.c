/* Stand-in for the native library iconv that the camera barcode scanner (zbar) loads: there is no camera here,
   so nothing converts characters; the library only has to load. */

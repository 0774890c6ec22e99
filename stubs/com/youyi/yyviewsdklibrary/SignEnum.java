// Stand-in for the maker's view library (not served by any registry): the signature name the app checks.
package com.youyi.yyviewsdklibrary;

public enum SignEnum { alijia2021 }

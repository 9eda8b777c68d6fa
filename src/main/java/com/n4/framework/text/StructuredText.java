/*
 * Wraps a markup string and strips a fixed set of inline formatting tags from it to give plain
 * text. The raw markup is kept unchanged: asN4ML, toString, equals and hashCode all work on it, so
 * "<em>a</em>" and "a" are not equal even though both give "a" from asString. The plain-text
 * factories turn null into "", while the constructor and fromN4ML reject null.
 */
package com.n4.framework.text;

import java.util.function.Function;

public class StructuredText {
  private static String FormatTokenNoParams = "u|strike|em|small";
  private static String FormatTokenWithParams = "img|a|mark";
  /**
   * The inline (?i) makes the tag names, and everything after them, match case-insensitively, so
   * "< IMG ...>" and "</STRIKE>" are removed as well; spaces are allowed inside the angle
   * brackets.
   */
  private static String FormatStartPattern = "\\<\\s*(?i)(" + FormatTokenNoParams + ")\\s*\\>";
  /**
   * Matches only tags carrying exactly one attribute with a non-empty double-quoted value, such as
   * < img src="abc">; a bare <img> matches neither start pattern and stays in the text.
   */
  private static String FormatStartPatternParams = "\\<\\s*(?i)(" + FormatTokenWithParams + ")\\s+\\w+=\"[^\"]+\"\\s*\\>";
  private static String FormatEndPattern = "\\</\\s*(?i)(" + FormatTokenNoParams + "|"
      + FormatTokenWithParams + ")\\s*\\>";

  private String m_data;
  
  public Function<String, Void> onAction;

  public StructuredText(String n4ml) {
    if (n4ml == null) {
      throw new IllegalArgumentException("StructuredText(null) is not allowed");
    }
    m_data = n4ml;
  }

  public static StructuredText fromPlainText(String plainText) {
    return fromPlainText(plainText, false);
  }

  public static StructuredText fromPlainText(String plainText, boolean handleNewlines) {
    if (plainText == null) {
      plainText = "";
    }
    return new StructuredText(plainText);
  }

  public static StructuredText fromN4ML(String n4ml) {
    return new StructuredText(n4ml);
  }

  public String asString() {
    return removeFormattings(m_data);
  }

  public String asN4ML() {
    return m_data;
  }

  public boolean isEmpty() {
    return m_data.isEmpty();
  }

  public String toString() {
    return m_data;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StructuredText)) {
      return false;
    }
    return m_data.equals(((StructuredText) other).m_data);
  }

  public int hashCode() {
    return m_data.hashCode();
  }

  /**
   * The three patterns are applied in sequence. For the first demo string this gives
   * "abx123987mm<<img>><any></any>": <u>, <em> and <strike> are dropped along with their closing
   * tags and </img>, while the parameterless <img> and the unknown <any> tags remain. Null in
   * gives null out.
   */
  public static String removeFormattings(String str) {
    return str != null ? str
        .replaceAll(FormatStartPattern, "")
        .replaceAll(FormatStartPatternParams, "")
        .replaceAll(FormatEndPattern, "") : null;
  }

  public static void main(String args[]) {
    StructuredText[] texts = new StructuredText[3];
    
    texts[0] = new StructuredText("abx< u >123<em>987</em >mm</ u><strike><<img>></img></strike><any></any>");
    texts[1] = new StructuredText("abx< img src=\"abc\">123<em>987</em >mm</ img ><strike><<img>></img></strike><any></any>");
    texts[2] = new StructuredText("abx< IMG src=\"abc\">123<EM>987</em >mm</ img ><strike><<img>></img></STRIKE><any></any>");

    for (StructuredText text : texts) {
      String repl = text.asString();
      System.out.println("Orig : \"" + text.toString() + "\"");
      System.out.println("repl : \"" + repl + "\"");
    }
  }
}

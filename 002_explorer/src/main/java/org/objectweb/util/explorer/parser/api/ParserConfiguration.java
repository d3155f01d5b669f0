package org.objectweb.util.explorer.parser.api;

/**
 * The explorer's configuration parser service.
 */
public interface ParserConfiguration {

  void parse();

  void addPropertyFile(String propertyFile);
}

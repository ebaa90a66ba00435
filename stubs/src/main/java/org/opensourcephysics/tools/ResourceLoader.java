// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds resources on the class path, in files or at URLs, through a list of search paths. */
public class ResourceLoader {

  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /**
   * The first place that holds the named resource: under the code base (if any) through each
   * search path, then the same without the code base. Null when none does.
   */
  public static URL getURL(URL codebase, String name) {
    if (name.startsWith("./")) name = name.substring(2);
    List<String> candidates = new ArrayList<String>();
    for (String path : searchPaths) candidates.add(path + name);
    candidates.add(name);
    if (codebase != null) for (String candidate : candidates) {
      try {
        URL url = exists(new URL(codebase, candidate));
        if (url != null) return url;
      } catch (Exception exc) { }
    }
    for (String candidate : candidates) {
      URL url = find(candidate);
      if (url != null) return url;
    }
    return null;
  }

  private static URL find(String candidate) {
    try {
      if (candidate.contains(":/")) return exists(new URL(candidate));
      URL url = ResourceLoader.class.getClassLoader().getResource(candidate);
      if (url != null) return url;
      File file = new File(candidate);
      return file.exists() ? file.toURI().toURL() : null;
    } catch (Exception exc) {
      return null;
    }
  }

  private static URL exists(URL url) {
    try (InputStream stream = url.openStream()) {
      return url;
    } catch (Exception exc) {
      return null;
    }
  }
}

// Stand-in for the system class loader of Java 8, which is a URLClassLoader. Java 9 and later use
// their own loader; start the JVM with -Djava.system.class.loader=me.privalio.stubs.UrlSystemClassLoader
// and --add-opens java.base/java.net=ALL-UNNAMED so that UModLoader can add jars to it.
package me.privalio.stubs;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class UrlSystemClassLoader extends URLClassLoader {

    static {
        ClassLoader.registerAsParallelCapable();
    }

    /**
     * The JVM passes its own application loader. Its parent is taken instead, so that this
     * loader, not the built-in one, defines the application's classes.
     */
    public UrlSystemClassLoader(ClassLoader parent) throws MalformedURLException {
        super(classPath(), parent.getParent());
    }

    private static URL[] classPath() throws MalformedURLException {
        String[] entries = System.getProperty("java.class.path", "").split(File.pathSeparator);
        URL[] urls = new URL[entries.length];
        for (int i = 0; i < entries.length; i++) {
            urls[i] = new File(entries[i]).toURI().toURL();
        }
        return urls;
    }

    /**
     * The JVM calls this to add the -javaagent jar.
     */
    void appendToClassPathForInstrumentation(String path) throws MalformedURLException {
        addURL(new File(path).toURI().toURL());
    }
}

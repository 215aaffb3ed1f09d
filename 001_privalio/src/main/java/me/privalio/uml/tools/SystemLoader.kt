/*
 * Adds files or URLs to the system class loader's search path by calling its protected addURL
 * through reflection, then loads classes by name through that same loader.
 */
package me.privalio.uml.tools

import java.io.File
import java.lang.reflect.Method
import java.net.URL
import java.net.URLClassLoader
import java.net.URI

object SystemLoader {
    /**
     * Throws ClassCastException on first use of the object when the system loader is not a
     * URLClassLoader.
     */
    private val loader: URLClassLoader = ClassLoader.getSystemClassLoader() as URLClassLoader
    private val addMethod = URLClassLoader::class.java.getDeclaredMethod("addURL", URL::class.java).also { it.isAccessible = true }

    fun loadTarget(file: File) {
        loadTarget(file.toURI())
    }

    fun loadTarget(uri: URI) {
        loadTarget(uri.toURL())
    }

    fun loadTarget(url: URL) {
        addMethod.invoke(loader, url)
    }

    fun loadClass(target: String) = loader.loadClass(target)
}

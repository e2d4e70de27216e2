// Stand-in for Myron's shaded copy of the OBJ reader: hands on to de.javagl's ObjReader.
package myron.shaded.de.javagl.obj;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;

public class ObjReader
{
	public static Obj read(InputStream inputStream) throws IOException
	{
		de.javagl.obj.Obj obj = de.javagl.obj.ObjReader.read(inputStream);
		return (Obj) Proxy.newProxyInstance(Obj.class.getClassLoader(), new Class<?>[] { Obj.class }, (proxy, method, arguments) -> method.invoke(obj, arguments));
	}
}

// Stand-in for Myron's shaded copy of the OBJ reader's Obj: the same as de.javagl's Obj.
package myron.shaded.de.javagl.obj;

public interface Obj extends de.javagl.obj.Obj
{
}

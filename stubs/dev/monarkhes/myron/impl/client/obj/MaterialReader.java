// Stand-in for Myron's MaterialReader: reads the materials of an .mtl file (name and map_Kd texture) through de.javagl's MtlReader.
package dev.monarkhes.myron.impl.client.obj;

import de.javagl.obj.Mtl;
import de.javagl.obj.MtlReader;

import dev.monarkhes.myron.impl.client.model.MyronMaterial;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public class MaterialReader
{
	public static List<MyronMaterial> read(BufferedReader reader) throws IOException
	{
		List<MyronMaterial> materials = new ArrayList<>();
		for (Mtl mtl : MtlReader.read(reader))
		{
			MyronMaterial material = new MyronMaterial(mtl.getName());
			if (mtl.getMapKd() != null) material.setTexture(class_2960.method_60654(mtl.getMapKd()));
			materials.add(material);
		}
		return materials;
	}
}

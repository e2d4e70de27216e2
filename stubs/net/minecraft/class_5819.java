// Stand-in for Minecraft's Random.
package net.minecraft;

public interface class_5819
{
	int method_43048(int bound);

	int method_43054();

	long method_43055();

	boolean method_43056();

	float method_43057();

	double method_43058();

	static class_5819 method_43047()
	{
		return method_43049(System.nanoTime());
	}

	/**
	 * Wraps java.util.Random; Minecraft returns its own generator class, which can also reseed and
	 * split.
	 */
	static class_5819 method_43049(long seed)
	{
		java.util.Random random = new java.util.Random(seed);
		return new class_5819()
		{
			@Override public int method_43048(int bound) { return random.nextInt(bound); }
			@Override public int method_43054() { return random.nextInt(); }
			@Override public long method_43055() { return random.nextLong(); }
			@Override public boolean method_43056() { return random.nextBoolean(); }
			@Override public float method_43057() { return random.nextFloat(); }
			@Override public double method_43058() { return random.nextDouble(); }
		};
	}
}

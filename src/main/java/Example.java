/*
 * Constructs the root, then a type-114 table from it and a type-204 entity from the table, then
 * one entity per argument. For each it prints the type code, slot counts and int values.
 */
import java.util.Arrays;

/**
 * Does a caller's part: builds the root, the table and its bounds, then one entity for each code
 * on the command line, and prints a line for each entity built.
 */
public final class Example
{
	public static void main ( String[] args )
	{
		// The root registers itself, and the table needs it.
		SimEntity root = new SimEntity( 127 );
		print( root );
		SimEntity table = new SimEntity( root, 114 );
		print( table );
		print( new SimEntity( table, 204 ) );
		for ( String code : args )
		{
			// Each argument must be a decimal int; anything else throws NumberFormatException and
			// ends the run.
			print( new SimEntity( Integer.parseInt( code ) ) );
		}
	}// main


	/** The type code, the object, short and int slot counts, and the int values. */
	private static void print ( SimEntity e )
	{
		System.out.println( "type " + e.typeCode + ": " + e.objectSlots.length + " object, " + e.shortValues.length + " short, "
			+ e.intValues.length + " int slots, ints " + Arrays.toString( e.intValues ) );
	}// print

}// Example

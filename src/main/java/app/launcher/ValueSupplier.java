package app.launcher;

//=============================================================================
// Method for returning an object of any type.
//
// @superClass none
//=============================================================================
public interface ValueSupplier
{
	Object getValue();
}

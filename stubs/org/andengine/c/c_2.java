// Stand-in for the game engine (AndEngine): IEntity, the entity type the scene graph passes around.
package org.andengine.c;

public interface c_2 {
	float r();

	float s();

	boolean c(c_2 entity);

	void a(org.andengine.c.a.f modifier);
}

package com.sytebex.news.parser.json;

public class Livescore_Entity {

	int match_id = 0;
	String match_type = "";

	String firstinning_team_name = "";
	String firstinning_total_runs = "";
	String firstinning_total_wickets_fall = "";
	String firstinning_total_overs = "";
	String secondinning_team_name = "";
	String secondinning_total_runs = "";
	String secondinning_total_wickets_fall = "";
	String secondinning_total_overs = "";

	String thirdinning_team_name = "";
	String thirdinning_total_runs = "";
	String thirdinning_total_wickets_fall = "";
	String thirdinning_total_overs = "";

	String forthinning_team_name = "";
	String forthinning_total_runs = "";
	String forthinning_total_wickets_fall = "";
	String forthinning_total_overs = "";

	public String getThirdinning_team_name() {
		return thirdinning_team_name;
	}

	public void setThirdinning_team_name(String thirdinning_team_name) {
		this.thirdinning_team_name = thirdinning_team_name;
	}

	public String getThirdinning_total_runs() {
		return thirdinning_total_runs;
	}

	public void setThirdinning_total_runs(String thirdinning_total_runs) {
		this.thirdinning_total_runs = thirdinning_total_runs;
	}

	public String getThirdinning_total_wickets_fall() {
		return thirdinning_total_wickets_fall;
	}

	public void setThirdinning_total_wickets_fall(
			String thirdinning_total_wickets_fall) {
		this.thirdinning_total_wickets_fall = thirdinning_total_wickets_fall;
	}

	public String getThirdinning_total_overs() {
		return thirdinning_total_overs;
	}

	public void setThirdinning_total_overs(String thirdinning_total_overs) {
		this.thirdinning_total_overs = thirdinning_total_overs;
	}

	public String getForthinning_team_name() {
		return forthinning_team_name;
	}

	public void setForthinning_team_name(String forthinning_team_name) {
		this.forthinning_team_name = forthinning_team_name;
	}

	public String getForthinning_total_runs() {
		return forthinning_total_runs;
	}

	public void setForthinning_total_runs(String forthinning_total_runs) {
		this.forthinning_total_runs = forthinning_total_runs;
	}

	public String getForthinning_total_wickets_fall() {
		return forthinning_total_wickets_fall;
	}

	public void setForthinning_total_wickets_fall(
			String forthinning_total_wickets_fall) {
		this.forthinning_total_wickets_fall = forthinning_total_wickets_fall;
	}

	public String getForthinning_total_overs() {
		return forthinning_total_overs;
	}

	public void setForthinning_total_overs(String forthinning_total_overs) {
		this.forthinning_total_overs = forthinning_total_overs;
	}

	public int getMatch_id() {
		return match_id;
	}

	public void setMatch_id(int match_id) {
		this.match_id = match_id;
	}

	public String getMatch_type() {
		return match_type;
	}

	public void setMatch_type(String match_type) {
		this.match_type = match_type;
	}

	public String getFirstinning_team_name() {
		return firstinning_team_name;
	}

	public void setFirstinning_team_name(String firstinning_team_name) {
		this.firstinning_team_name = firstinning_team_name;
	}

	public String getFirstinning_total_runs() {
		return firstinning_total_runs;
	}

	public void setFirstinning_total_runs(String firstinning_total_runs) {
		this.firstinning_total_runs = firstinning_total_runs;
	}

	public String getFirstinning_total_wickets_fall() {
		return firstinning_total_wickets_fall;
	}

	public void setFirstinning_total_wickets_fall(
			String firstinning_total_wickets_fall) {
		this.firstinning_total_wickets_fall = firstinning_total_wickets_fall;
	}

	public String getFirstinning_total_overs() {
		return firstinning_total_overs;
	}

	public void setFirstinning_total_overs(String firstinning_total_overs) {
		this.firstinning_total_overs = firstinning_total_overs;
	}

	public String getSecondinning_team_name() {
		return secondinning_team_name;
	}

	public void setSecondinning_team_name(String secondinning_team_name) {
		this.secondinning_team_name = secondinning_team_name;
	}

	public String getSecondinning_total_runs() {
		return secondinning_total_runs;
	}

	public void setSecondinning_total_runs(String secondinning_total_runs) {
		this.secondinning_total_runs = secondinning_total_runs;
	}

	public String getSecondinning_total_wickets_fall() {
		return secondinning_total_wickets_fall;
	}

	public void setSecondinning_total_wickets_fall(
			String secondinning_total_wickets_fall) {
		this.secondinning_total_wickets_fall = secondinning_total_wickets_fall;
	}

	public String getSecondinning_total_overs() {
		return secondinning_total_overs;
	}

	public void setSecondinning_total_overs(String secondinning_total_overs) {
		this.secondinning_total_overs = secondinning_total_overs;
	}
}
